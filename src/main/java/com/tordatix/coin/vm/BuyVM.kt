/*
 * Drives a purchase screen: clickType stores the chosen payment method in buyType, and clickBuy
 * either sends a logged-out user to login or starts the matching payment on the activity from
 * actionAct. On success paySuccess refreshes user info and then calls back. Both actionAct and
 * back must be assigned before a purchase, or lateinit access throws.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.utils.LogInUtil
import com.tordatix.login.ktx.payWechat
import com.tordatix.pay.alibaba.ktx.payAlibaba
import com.tordatix.utils.startWebAct
import com.tordatix.utils.toast
import kotlinx.coroutines.launch

class BuyVM : BaseViewModel() {
    lateinit var actionAct: () -> FragmentActivity
    lateinit var back: () -> Unit
    val buyType = MutableLiveData(0)

    private fun paySuccess() {
        toast("支付成功")
        viewModelScope.launch {
            BasicUtil.notifyUserInfo()
            back()
        }
    }

    fun clickBuy(priceId: String) {
        if (!BasicUtil.isLogin()) {
            LogInUtil.login()
            return
        }
        viewModelScope.launch {
            // Zero selects WeChat; any other value, including a null value, selects Alipay.
            if (buyType.value != 0) {
                // 打开支付宝
                BasicUtil.payAlibaba(actionAct(), priceId, success = { paySuccess() }, fail = { toast("支付失败") })

            } else {
                //  微信支付
                BasicUtil.payWechat(actionAct(), priceId, success = { paySuccess() }, fail = { toast("支付失败") })
            }
        }
    }

    fun clickType(type: Int) {
        buyType.value = type
    }

    fun clickUrl() {
        startWebAct("http://app-web.example/web/app/member.html")
    }
}
