package com.tordatix.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.BaseViewModel
import com.tordatix.databinding.recyclerview.item.ItemBinder

/**
 * The state of a data-bound list (RecyclerViewBindAdapter.setItemDiffHandler reads it): the rows,
 * how they are bound and compared, and what a click on a row does.
 */
abstract class RecyclerAndroidViewModel<T : Any> : BaseViewModel() {
    val data = MutableLiveData<List<T>>()

    abstract fun itemBinder(): ItemBinder

    open val diffItemHolder: ((T, T) -> Boolean)? = null
    open val diffContentHolder: ((T, T) -> Boolean)? = null
    open val itemClick: ((T, Int) -> Unit)? = null
    open val itemLongClick: ((T, Int) -> Unit)? = null

    /** Milliseconds below which a second click on a row is dropped. */
    open val intervalTime = 500
    open val itemBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit)? = null
    open val itemChangePayload: ((T, T, Int) -> Any?)? = null
    open val itemChangeBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder, List<Any>) -> Unit)? = null
}
