/*
 * Shows one page of sound icons in a recycler list, picked by the constructor position, and draws
 * each with its selected or normal image depending on isVip. Tapping an icon without isVip unlocks
 * it in one of two ways: a rating dialog followed by a GoodUtil lifecycle observer, or a rewarded
 * ad. Both ways end in freeSuccess, which writes flags keyed by the item name to shared
 * preferences. actionAct must be assigned before any tap, because both ways call it.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.FragmentActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.GoodUtil
import com.tordatix.coin.R
import com.tordatix.coin.constant.IconHelper
import com.tordatix.coin.databinding.ItemIconBinding
import com.tordatix.coin.dto.IconDto
import com.tordatix.coin.ui.dialog.TagDeleteDialog
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.ktx.adReward
import com.tordatix.ktx.spPutBoolean
import com.tordatix.ktx.spPutLong
import com.tordatix.utils.toast
import com.tordatix.viewmodel.SingleRecyclerViewModel

class RyIconVM(position: Int) : SingleRecyclerViewModel<IconDto>() {
    override fun layoutId(): Int = R.layout.item_icon
    override fun variableId(): Int = 8

    /**
     * Any two items count as the same entry, so whether a row matches is left to
     * diffContentHolder, which compares only isVip.
     */
    override fun diffItemHolder(oldItem: IconDto, newItem: IconDto): Boolean {
        return true
    }

    override fun diffContentHolder(oldItem: IconDto, newItem: IconDto): Boolean {
        return oldItem.isVip == newItem.isVip
    }

    override fun itemBindViewHolder(
        dataBinding: ViewDataBinding,
        position: Int,
        item: IconDto,
        viewHolder: RecyclerView.ViewHolder
    ) {
        if (dataBinding !is ItemIconBinding) {
            return
        }
        if (item.isVip) {
            dataBinding.image.setImageResource(item.selectIcon)
        } else {
            dataBinding.image.setImageResource(item.normalIcon)
        }
        ViewBindingAdapter.setOnClickAnim(dataBinding.image) {
            if (item.isVip) {
                return@setOnClickAnim
            }
            // BasicUtil.isFreeWithGood picks the route: true offers a rating unlock through a
            // confirm dialog, false shows a rewarded ad.
            if (BasicUtil.isFreeWithGood()) {
                TagDeleteDialog().show(actionAct(), "好评解锁", "五星好评解锁白噪音【${item.name}】", "解锁") {
                    // GoodUtil is added as an observer of the activity's lifecycle and runs
                    // freeSuccess through the callback passed here.
                    val goodUtil = GoodUtil { freeSuccess(item) }
                    actionAct().lifecycle.addObserver(goodUtil)
                }

            } else {
                // 广告免费
                BasicUtil.adReward(actionAct(), reward = {
                    freeSuccess(item)
                })
            }
        }
    }

    lateinit var actionAct: () -> FragmentActivity

    private fun freeSuccess(item: IconDto) {
        toast("解锁成功")
        // Both keys end with the item name, so each icon keeps its own unlock flag and its own
        // unlock time in milliseconds; nothing here changes isVip on the item.
        spPutBoolean("sp_constant.FREE_INDEX" + item.name, true)
        spPutLong("sp_constant.FREE_INDEX_TIME" + item.name, System.currentTimeMillis())
    }

    init {
        diffUpdateData(
            when (position) {
                // position picks a slice of sortList: 0 gives indices 0–7, 1 gives 8–15, 2 gives
                // 16–23, anything else gives 24–30. sortList needs at least 31 entries or subList
                // throws.
                0 -> IconHelper.sortList.subList(0, 8)
                1 -> IconHelper.sortList.subList(8, 16)
                2 -> IconHelper.sortList.subList(16, 24)
                else -> IconHelper.sortList.subList(24, 31)
            }
        )
    }
}
