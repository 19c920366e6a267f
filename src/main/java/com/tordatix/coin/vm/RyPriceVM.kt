/*
 * Binds price rows for a PriceVM list. Each custom diff update goes straight to diffUpdateData and
 * is reported as handled. Each row shows realPrice divided by 100 and hides its title when
 * angleInfo is blank.
 */
package com.tordatix.coin.vm

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.base.view.vm.PriceVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ItemPriceBinding
import com.tordatix.databinding.view.ViewBindingAdapter

class RyPriceVM : PriceVM() {
    override fun onCustomDiffUpdate(list: ArrayList<PriceDTO>): Boolean {
        diffUpdateData(list)
        return true
    }

    override fun setLayoutId(): Int {
        return R.layout.item_price
    }

    override fun itemBindViewHolder(
        dataBinding: ViewDataBinding,
        position: Int,
        item: PriceDTO,
        viewHolder: RecyclerView.ViewHolder
    ) {
        if (dataBinding !is ItemPriceBinding) {
            return
        }
        // A realPrice of 1990 shows as 19.9, since Float.toString drops trailing zeros.
        dataBinding.valueText.text = (item.realPrice / 100F).toString()
        ViewBindingAdapter.gone(dataBinding.titleText, TextUtils.isEmpty(item.angleInfo.trim()))
    }

    override fun setVariableId(): Int {
        return 14
    }
}
