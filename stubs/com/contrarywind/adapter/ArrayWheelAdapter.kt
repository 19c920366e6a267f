// Stand-in for Android-PickerView's ArrayWheelAdapter (com.contrarywind), which no registry serves:
// the items FeedTypeDialog hands to its WheelView.
package com.contrarywind.adapter

/** The items of a WheelView, shown by their toString(). */
class ArrayWheelAdapter<T>(private val items: List<T>) {

    fun getItemsCount(): Int = items.size

    fun getItem(index: Int): T = items[index]
}
