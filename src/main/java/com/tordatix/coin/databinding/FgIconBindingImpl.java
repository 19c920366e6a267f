/*
 * Connects the icon grid's RecyclerView to its view model. A call to setVm or a change in the
 * model's observed list sets a dirty bit. executeBindings takes and clears those bits under the
 * lock, registers the model's LiveData list in local field slot 0, and passes the list to
 * setItemDiffHandler together with the model's binder, diff holders, click handlers, interval and
 * payload callbacks. Bit 0x1 marks a list change, 0x2 a new model and 0x4 a full invalidation. A
 * full invalidation is the only case that also installs a four-column grid layout manager.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FgIconBindingImpl extends FgIconBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public FgIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FgIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the LiveData slot that onFieldChange and updateLiveDataRegistration
        // number 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // recyclerView was assigned by the parent constructor, and its mapping tag is cleared here
        // as well.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. Of the three bits under mask 0x7, it is the only one that also
                // reapplies the grid layout manager.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only id this binding accepts. Any other id leaves the binding unchanged and
        // returns false.
        if (22 == variableId) {
            setVm((com.tordatix.coin.vm.RyIconVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tordatix.coin.vm.RyIconVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with the same id that setVariable routes to this setter.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is registered only with vm.getData() in
                // executeBindings.
                return onChangeData((androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.coin.dto.IconDto>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.coin.dto.IconDto>> ViewModelData, int fieldId) {
        // Only fieldId 0 marks the list dirty. For other ids the flags are untouched and false is
        // returned, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps a concurrent setVm from swapping the model partway through
        // the pass. The assignment compiles because RyIconVM is a RecyclerAndroidViewModel.
        com.tordatix.viewmodel.RecyclerAndroidViewModel vm = this.vm;
        androidx.lifecycle.MutableLiveData vmData = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // If vm is null, vmData stays null, and every argument passed to
                // setItemDiffHandler below is null or 0.
                vmData = vm.getData();
            }
            // observe the list so that its changes trigger a rebind
            updateLiveDataRegistration(0, vmData);
        }
        // For example, after setVm alone dirtyFlags is 0x2. The list is re-read and re-registered
        // and setItemDiffHandler runs, but 0x2 & 0x4 is 0, so the layout manager is left as it
        // was.
        if ((dirtyFlags & 0x4L) != 0) {
            com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setGridLayoutManager(this.recyclerView, 4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setItemDiffHandler(this.recyclerView, vmData, (null != vm ? vm.itemBinder() : null), (null != vm ? vm.getDiffItemHolder() : null), (null != vm ? vm.getDiffContentHolder() : null), (null != vm ? vm.getItemClick() : null), (null != vm ? vm.getItemLongClick() : null), (null != vm ? vm.getIntervalTime() : 0), (null != vm ? vm.getItemBindViewHolder() : null), (null != vm ? vm.getItemChangePayload() : null), (null != vm ? vm.getItemChangeBindViewHolder() : null));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
