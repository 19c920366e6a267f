// Stand-in for BRV (com.drake.brv), which no registry serves: only what SortAct and IconDto use,
// handing the work to androidx RecyclerView/ItemTouchHelper.
package com.drake.brv

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * One adapter for every row type: each model class is given a layout by addType, and the rows are
 * filled in by the onBind block.
 */
class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Row layout of each model class, registered by addType. */
    @PublishedApi
    internal val typeLayouts = mutableMapOf<Class<*>, Int>()

    private var onBindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickBlocks = mutableMapOf<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * The rows. Setting them keeps a copy of its own (so dragging can reorder it) and rebinds
     * every row.
     */
    var models: List<Any?>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value?.let { ArrayList(it) }
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typeLayouts[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBindBlock = block
    }

    /** Runs block when the view with one of these ids inside a row is clicked. */
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickBlocks[it] = block }
    }

    /** Attaches itemTouchHelper to the RecyclerView this adapter is (or will be) set on. */
    fun setItemTouchHelper(itemTouchHelper: ItemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun getItemCount(): Int = models?.size ?: 0

    /** The view type is the row layout registered for the model's class (or a supertype of it). */
    override fun getItemViewType(position: Int): Int {
        val modelClass = models?.get(position)?.javaClass
            ?: throw IllegalStateException("No model at position $position")
        return typeLayouts[modelClass]
            ?: typeLayouts.entries.firstOrNull { it.key.isAssignableFrom(modelClass) }?.value
            ?: throw IllegalStateException("No addType for ${modelClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // a data-binding row layout gets its binding, which applies what the layout binds
        if (view.tag is String) {
            DataBindingUtil.bind<ViewDataBinding>(view)?.executePendingBindings()
        }
        val holder = BindingViewHolder(view)
        clickBlocks.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        onBindBlock?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /** The row's position in models, with moves already notified taken into account. */
        val modelPosition: Int
            get() = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = models!![modelPosition] as M

        fun <V : View> findView(@IdRes id: Int): V =
            checkNotNull(itemView.findViewById<V>(id)) { "No view with id $id in this row" }
    }
}
