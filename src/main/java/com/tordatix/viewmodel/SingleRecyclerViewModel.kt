package com.tordatix.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.databinding.recyclerview.item.ItemBinder

/** A list whose rows all use one layout; subclasses override the comparisons and the row binding. */
abstract class SingleRecyclerViewModel<T : Any> : RecyclerAndroidViewModel<T>() {
    abstract fun layoutId(): Int

    abstract fun variableId(): Int

    override fun itemBinder() = ItemBinder(layoutId(), variableId())

    open fun diffItemHolder(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun diffContentHolder(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun itemBindViewHolder(dataBinding: ViewDataBinding, position: Int, item: T, viewHolder: RecyclerView.ViewHolder) {
    }

    override val diffItemHolder: (T, T) -> Boolean = { oldItem, newItem -> diffItemHolder(oldItem, newItem) }
    override val diffContentHolder: (T, T) -> Boolean = { oldItem, newItem -> diffContentHolder(oldItem, newItem) }
    override val itemBindViewHolder: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit =
        { dataBinding, position, item, viewHolder -> itemBindViewHolder(dataBinding, position, item, viewHolder) }

    /** Shows the list; the rows are diffed against the ones shown before. */
    fun diffUpdateData(list: List<T>) {
        data.value = ArrayList(list)
    }
}
