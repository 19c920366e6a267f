// Stand-in for BRV's DefaultItemTouchCallback (com.drake.brv.listener), which no registry serves:
// drag to reorder only, as SortAct uses it.
package com.drake.brv.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemDrag

/**
 * Rows whose model is an ItemDrag can be dragged (after a long press) in its itemOrientationDrag
 * directions; nothing is swiped. A move reorders the adapter's models, then onDrag is called.
 */
open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val model = (recyclerView.adapter as? BindingAdapter)?.models?.getOrNull(viewHolder.bindingAdapterPosition)
        val drag = (model as? ItemDrag)?.itemOrientationDrag ?: 0
        return makeMovementFlags(drag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as? BindingAdapter ?: return false
        // BindingAdapter keeps its models in an ArrayList of its own
        val models = adapter.models as? MutableList<Any?> ?: return false
        val from = source.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from !in models.indices || to !in models.indices) return false
        models.add(to, models.removeAt(from))
        adapter.notifyItemMoved(from, to)
        if (source is BindingAdapter.BindingViewHolder && target is BindingAdapter.BindingViewHolder) {
            onDrag(source, target)
        }
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /** Called after source was moved to target's place; both report their new modelPosition. */
    open fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
    }
}
