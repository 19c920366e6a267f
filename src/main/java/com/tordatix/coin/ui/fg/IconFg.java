/*
 * Fragment page that shows fg_icon bound to a RyIconVM built for its page position. The
 * constructor stores the position in the fragment arguments, and doDataBind reads it back from
 * there, so a fragment rebuilt through the empty constructor still gets the right position once
 * its arguments are restored.
 */
package com.tordatix.coin.ui.fg;

import android.os.Bundle;

import com.tordatix.base.BaseMVVMFragment;
import com.tordatix.coin.R;
import com.tordatix.coin.databinding.FgIconBinding;
import com.tordatix.coin.vm.RyIconVM;
import com.tordatix.viewmodel.DefaultVM;

import org.jetbrains.annotations.NotNull;

public final class IconFg extends BaseMVVMFragment<FgIconBinding, DefaultVM> {
    private int position;

    // Used when the fragment manager restores the page; position comes back from the arguments.
    public IconFg() {
    }

    public IconFg(int position) {
        this.position = position;
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        setArguments(arguments);
    }

    @Override
    public void doDataBind() {
        FgIconBinding binding = getBinding();

        // The position is always read from the arguments, never from the field; requireArguments
        // throws if no arguments were ever set.
        position = requireArguments().getInt("position");
        RyIconVM ryIconVM = new RyIconVM(position);

        // The activity is fetched only when the view model calls the lambda, so it resolves to
        // whatever activity the fragment is attached to at that moment.
        ryIconVM.setActionAct(()-> requireActivity() );
        binding.setVm(ryIconVM);
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fg_icon;
    }


    @NotNull
    @Override
    public DefaultVM createViewModel() {
        // The page's data comes from the RyIconVM on the binding; the generic view model slot gets
        // a DefaultVM.
        return new DefaultVM();
    }
}
