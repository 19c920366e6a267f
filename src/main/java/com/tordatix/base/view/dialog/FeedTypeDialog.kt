/*
 * Lets the user pick one of six feedback categories from a non-cyclic wheel in a bottom sheet, and
 * hands the chosen FeedDto to the caller. Optional color strings tint the root and confirm areas.
 * The wheel's listener updates a local index that the confirm handler captures, and the handler
 * reports that entry and then dismisses.
 */
package com.tordatix.base.view.dialog

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.rainy.base.R
import com.rainy.base.databinding.DialogFeedTypeBinding
import com.tordatix.base.view.dto.FeedDto
import com.tordatix.dialog.bottomDialog
import com.tordatix.utils.ViewAnimUtil
import com.tordatix.utils.top.getResources

class FeedTypeDialog(private val customColor: String?, private val customSubColor: String?) {
    fun show(context: FragmentActivity, action: (type: FeedDto) -> Unit) {
        bottomDialog<DialogFeedTypeBinding> {
            setRadius(40f)
            setDimAmount(0.7f)
            setLayout(R.layout.dialog_feed_type)
            setAction { binding, dialog ->
                customColor?.apply { binding.flRoot.setBackgroundColor(Color.parseColor(this)) }
                customSubColor?.apply { binding.flDel.setBackgroundColor(Color.parseColor(this)) }
                // index picked in the wheel, read when the confirm button is pressed
                var currentSelectIndex = 0
                val list = mutableListOf<FeedDto>()
                // Entries pair a localized label with types 1 to 6 in list order, so wheel index i
                // maps to type i + 1; for example, index 2 gives type 3, the function category.
                list.add(FeedDto(getResources().getString(R.string.feed_type_account), 1))
                list.add(FeedDto(getResources().getString(R.string.feed_type_vip), 2))
                list.add(FeedDto(getResources().getString(R.string.feed_type_function), 3))
                list.add(FeedDto(getResources().getString(R.string.feed_type_content), 4))
                list.add(FeedDto(getResources().getString(R.string.feed_type_suggestion), 5))
                list.add(FeedDto(getResources().getString(R.string.feed_type_other), 6))

                binding.wheelView.apply {
                    adapter = ArrayWheelAdapter(list.map {
                        it.desc
                    })
                    setCyclic(false)
                    // Starting at 0 keeps the wheel in step with currentSelectIndex, so confirming
                    // without scrolling reports the first entry.
                    currentItem = currentSelectIndex
                    this.setItemsVisibleCount(4)
                    this.setTextColorCenter(resources.getColor(R.color.setting_item_title_color))
                    this.setTextColorOut(resources.getColor(R.color.setting_item_title_color))
                    this.setTextSize(20f)
                    this.setLineSpacingMultiplier(3.0f)
                    this.setDividerType(WheelView.DividerType.WRAP)
                    this.setDividerColor(Color.TRANSPARENT)
                    this.setOnItemSelectedListener {
                        currentSelectIndex = it
                    }
                }
                ViewAnimUtil.setupAnimation(binding.flDel) {
                    dialog?.apply {
                        // If the index is out of range, nothing is reported, but the dialog still
                        // dismisses.
                        if (currentSelectIndex < list.size) {
                            action.invoke(list[currentSelectIndex])
                        }
                        dismiss()
                    }
                }
            }
            setWidthScale(1f)
        }.show(context)
    }
}
