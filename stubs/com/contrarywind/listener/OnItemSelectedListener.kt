// Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind), which no registry
// serves: what FeedTypeDialog passes to its WheelView as a lambda.
package com.contrarywind.listener

fun interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
