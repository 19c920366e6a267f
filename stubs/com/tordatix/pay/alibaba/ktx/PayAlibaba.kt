// Stand-in for the Alipay payment module (see PayStandIn): answers unpaid.
package com.tordatix.pay.alibaba.ktx

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.pay.PayStandIn

fun BasicUtil.payAlibaba(activity: FragmentActivity, priceId: String, success: () -> Unit, fail: () -> Unit) {
    PayStandIn.pay(success, fail)
}
