/*
 * Shows the purchase screen by binding a new RyPriceVM and the BuyVM to the layout. The view model
 * gets two callbacks, one to finish the screen and one to reach this activity. createViewModel
 * sets them first and onCreate sets them again.
 */
package com.tordatix.coin.ui.act

import android.annotation.SuppressLint
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActBuyBinding
import com.tordatix.coin.utils.TouchManager
import com.tordatix.coin.vm.BuyVM
import com.tordatix.coin.vm.RyPriceVM

class BuyAct : BaseMVVMActivity<ActBuyBinding, BuyVM>() {

    @SuppressLint("ClickableViewAccessibility")
    private fun clickClose() {
        // Both states use the same drawable, so the close button shows no pressed change.
        TouchManager().setViewTouch(binding.closeView, R.drawable.hb_setting_close, R.drawable.hb_setting_close) {
            finish()
        }
    }
    override fun doDataBind() {
        binding.ryPriceVM = RyPriceVM()
        binding.buyVM = viewModel
    }


    override fun getContentViewId() = R.layout.act_buy

    override fun onCreate() {
        viewModel.actionAct={
            this
        }
        viewModel.back = {
            finish()
        }
        clickClose()
    }


    override fun createViewModel() = BuyVM().apply {
        back = {
            finish()
        }
        actionAct = {
            this@BuyAct
        }
    }

}
