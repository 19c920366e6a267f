/*
 * Shows the icons from IconHelper.sortList in a vertical list the user can reorder, and saves that
 * order as a JSON array of each IconDto's sort value under the preference key
 * "sp_constant.KEY_SORT". The move-to-top button and dragging both write that same key. After a
 * move to top, the list's models are reloaded from IconHelper.sortList. The close image finishes
 * the activity.
 */
package com.tordatix.coin.ui.act

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.listener.DefaultItemTouchCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.constant.IconHelper
import com.tordatix.coin.databinding.ActSortBinding
import com.tordatix.coin.dto.IconDto
import com.tordatix.coin.utils.TouchManager
import com.tordatix.coin.utils.VibratorManager
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.ktx.spPutString
import com.tordatix.utils.JsonUtil
import com.tordatix.utils.startAct
import com.tordatix.viewmodel.DefaultVM

class SortAct :
    BaseMVVMActivity<ActSortBinding, DefaultVM>() {

    override fun getContentViewId(): Int {
        return R.layout.act_sort
    }

    override fun onCreate() {
        setRy()
        clickClose()
    }

    override fun doDataBind() {
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun clickClose() {
        // The same drawable is passed for both states, and the touch callback closes the screen.
        TouchManager().setViewTouch(
            binding.closeImage,
            R.drawable.hb_setting_close,
            R.drawable.hb_setting_close
        ) {
            finish()
        }
    }

    private fun setRy() {
        // The models are assigned after the setup block returns, so the type, bind, click and drag
        // handlers are all registered before the first rows exist.
        binding.recyclerView.linear().setup {
            addType<IconDto>(R.layout.item_sort)
            onBind {
                val model = getModel<IconDto>()
                findView<ImageView>(R.id.img_icon).setImageResource(model.settingIcon)
                // The lock view gets isVip as its gone flag, so its visibility depends on whether
                // the item is VIP.
                ViewBindingAdapter.gone(findView<View>(R.id.img_lock), model.isVip)
                findView<TextView>(R.id.tv_name).text = model.name
                // The first 8 positions hide the "move to top" button
                ViewBindingAdapter.gone(findView<View>(R.id.img_top), modelPosition < 8)
            }
            onClick(R.id.img_top) {
                VibratorManager.vibrate()
                val model = getModel<IconDto>()
                // For a non-VIP item the click opens BuyAct and returns early, so nothing is
                // saved.
                if (!model.isVip) {
                    startAct(BuyAct::class.java)
                    return@onClick
                }
                // Clicked item goes first, the rest keep their order
                val list = arrayListOf<Int>()
                // Example: with current sort values [3, 1, 4, 2], clicking the item whose sort is
                // 4 stores [4, 3, 1, 2]. Any other item sharing the clicked sort value is left
                // out.
                list.add(model.sort)
                models?.forEach { item ->
                    if (item is IconDto && model.sort != item.sort) {
                        list.add(item.sort)
                    }
                }
                spPutString("sp_constant.KEY_SORT", JsonUtil.toJson(list))
                // Once the new order is saved, the adapter's data is replaced with
                // IconHelper.sortList.
                models = IconHelper.sortList
            }
            setItemTouchHelper(ItemTouchHelper(object : DefaultItemTouchCallback() {
                override fun onDrag(source: BindingViewHolder, target: BindingViewHolder) {
                    // Dragging moves rows, so the top button's visibility is recomputed for both
                    // holders with the same under-8 rule used in onBind.
                    ViewBindingAdapter.gone(source.findView<View>(R.id.img_top), source.modelPosition < 8)
                    ViewBindingAdapter.gone(target.findView<View>(R.id.img_top), target.modelPosition < 8)
                    // The whole current order is saved on every onDrag call. Unlike the top-button
                    // path, this path does not reassign models.
                    val list = arrayListOf<Int>()
                    models?.forEach { item ->
                        if (item is IconDto) {
                            list.add(item.sort)
                        }
                    }
                    spPutString("sp_constant.KEY_SORT", JsonUtil.toJson(list))
                }
            }))
        }.models = IconHelper.sortList
    }

}
