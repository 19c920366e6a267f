/*
 * Inflates the layout through data binding in onCreateView, ties the binding to the view's
 * lifecycle, creates the view model and runs doDataBind before returning the root. The no-argument
 * onViewCreated runs afterwards, once the view has been created.
 */
package com.tordatix.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A fragment over a data-binding layout, set up in the same order as BaseMVVMActivity. */
abstract class BaseMVVMFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getContentViewId(): Int

    abstract fun createViewModel(): VM

    abstract fun doDataBind()

    abstract fun onViewCreated()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false)
        // The view's lifecycle, not the fragment's, so observers stop when the view is destroyed
        // even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // Assigned before doDataBind, so reading the lateinit viewModel there is valid.
        viewModel = createViewModel()
        doDataBind()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
