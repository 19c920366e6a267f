/*
 * Connects a LiveData list held by a view model to a RecyclerView through one reusable adapter.
 * setItemDiffHandler reuses the adapter already on the view or installs a new one, copies every
 * callback onto it, then submits the LiveData's current value. DiffUtil compares that value with
 * the rows shown before and dispatches only the changes. Each row is inflated from the ItemBinder
 * layout, gets its item under the binder's variable id, and then the optional row hook runs.
 * Partial rebinds that carry payloads go to the change hook when one is set.
 */
package com.tordatix.databinding.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.databinding.recyclerview.item.ItemBinder

/**
 * Binding adapters of a RecyclerView whose rows are data-binding layouts filled from a LiveData
 * list (RecyclerAndroidViewModel).
 */
object RecyclerViewBindAdapter {

    @JvmStatic
    fun setGridLayoutManager(recyclerView: RecyclerView, spanCount: Int) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
    }

    /**
     * Shows data's current list, diffed against the rows shown before with the two holders; runs
     * after each change of data.
     */
    @JvmStatic
    fun setItemDiffHandler(
        recyclerView: RecyclerView,
        data: LiveData<*>?,
        itemBinder: ItemBinder?,
        diffItemHolder: ((Any, Any) -> Boolean)?,
        diffContentHolder: ((Any, Any) -> Boolean)?,
        itemClick: ((Any, Int) -> Unit)?,
        itemLongClick: ((Any, Int) -> Unit)?,
        intervalTime: Int,
        itemBindViewHolder: ((ViewDataBinding, Int, Any, RecyclerView.ViewHolder) -> Unit)?,
        itemChangePayload: ((Any, Any, Int) -> Any?)?,
        itemChangeBindViewHolder: ((ViewDataBinding, Int, Any, RecyclerView.ViewHolder, List<Any>) -> Unit)?,
    ) {
        // Without a binder no row could be inflated, so nothing is set up and the list stays as it
        // is.
        if (itemBinder == null) {
            return
        }
        // A layout manager set earlier, for instance by setGridLayoutManager, is kept; only a
        // missing one falls back to a vertical list.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        // Reusing the installed adapter keeps its previous items, so the next submit diffs against
        // them instead of redrawing every row; an adapter of another type is replaced.
        val adapter = recyclerView.adapter as? BindAdapter ?: BindAdapter().also { recyclerView.adapter = it }
        adapter.itemBinder = itemBinder
        adapter.diffItemHolder = diffItemHolder
        adapter.diffContentHolder = diffContentHolder
        adapter.itemClick = itemClick
        adapter.itemLongClick = itemLongClick
        adapter.intervalTime = intervalTime
        adapter.itemBindViewHolder = itemBindViewHolder
        adapter.itemChangePayload = itemChangePayload
        adapter.itemChangeBindViewHolder = itemChangeBindViewHolder
        // A null LiveData, a null value or a value that is not a List is shown as an empty list,
        // which removes every row.
        @Suppress("UNCHECKED_CAST")
        adapter.submit(data?.value as? List<Any> ?: emptyList())
    }

    private class BindAdapter : RecyclerView.Adapter<BindAdapter.Holder>() {
        class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * The list last submitted, copied on submit so that later changes to the caller's list
         * reach the rows only through a diff.
         */
        private var items: List<Any> = emptyList()
        /**
         * Shared by all rows, so the interval also blocks a quick click on a different row, not
         * just the same one.
         */
        private var lastClickTime = 0L
        lateinit var itemBinder: ItemBinder
        var diffItemHolder: ((Any, Any) -> Boolean)? = null
        var diffContentHolder: ((Any, Any) -> Boolean)? = null
        var itemClick: ((Any, Int) -> Unit)? = null
        var itemLongClick: ((Any, Int) -> Unit)? = null
        var intervalTime = 0
        var itemBindViewHolder: ((ViewDataBinding, Int, Any, RecyclerView.ViewHolder) -> Unit)? = null
        var itemChangePayload: ((Any, Any, Int) -> Any?)? = null
        var itemChangeBindViewHolder: ((ViewDataBinding, Int, Any, RecyclerView.ViewHolder, List<Any>) -> Unit)? = null

        fun submit(newItems: List<Any>) {
            val old = items
            // The old snapshot is kept before the swap, so the callback reads old rows from it and
            // new rows from items; calculateDiff runs synchronously on the calling thread.
            items = ArrayList(newItems)
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = items.size
                // Without holders, rows are matched by equals, so an equal item keeps its row and
                // moves instead of being removed and added again.
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    diffItemHolder?.invoke(old[oldPosition], items[newPosition]) ?: (old[oldPosition] == items[newPosition])

                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    diffContentHolder?.invoke(old[oldPosition], items[newPosition]) ?: (old[oldPosition] == items[newPosition])

                // A non-null payload is handed to the three-argument onBindViewHolder; null leads
                // to a full rebind of that row.
                override fun getChangePayload(oldPosition: Int, newPosition: Int) =
                    itemChangePayload?.invoke(old[oldPosition], items[newPosition], newPosition)
            }).dispatchUpdatesTo(this)
        }

        override fun getItemCount() = items.size

        /**
         * Every row uses the same layout; viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), itemBinder.layoutId, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // executePendingBindings applies the item at once, so the row shows its data in this
            // frame and the hook below sees bound views.
            holder.binding.setVariable(itemBinder.variableId, item)
            holder.binding.executePendingBindings()
            itemBindViewHolder?.invoke(holder.binding, position, item, holder)
            // The listener reads the holder's position at click time rather than the bound one,
            // because diff moves shift rows without rebinding them. With intervalTime 500, clicks
            // at 1000 ms and 1300 ms are 300 ms apart, so the second is dropped; a click at 1500
            // ms passes.
            holder.itemView.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime >= intervalTime) {
                    lastClickTime = now
                    itemClick?.invoke(items[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
                }
            }
            holder.itemView.setOnLongClickListener {
                itemLongClick?.invoke(items[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
                // The long press is consumed only when a handler exists; with none, the press can
                // still end in a normal click.
                itemLongClick != null
            }
        }

        override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
            val bind = itemChangeBindViewHolder
            // Empty payloads, or no change hook, fall back to the full bind, which also sets the
            // listeners again.
            if (payloads.isEmpty() || bind == null) {
                onBindViewHolder(holder, position)
            } else {
                bind(holder.binding, position, items[position], holder, payloads)
            }
        }
    }
}
