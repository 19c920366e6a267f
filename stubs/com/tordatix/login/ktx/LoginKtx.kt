// Stand-in for the WeChat login and payment module, which can't be had here: login opens LoginAct,
// payment answers unpaid (see PayStandIn).
package com.tordatix.login.ktx

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.login.LoginAct
import com.tordatix.pay.PayStandIn
import com.tordatix.utils.Utils

/** Opens the login screen in the colours given. */
fun BasicUtil.startLogInAct(wechat: Boolean, bgColor: String, buttonColor: String, title: String?, qq: Boolean) {
    Utils.app.startActivity(
        Intent(Utils.app, LoginAct::class.java)
            .putExtra(LoginAct.KEY_BG_COLOR, bgColor)
            .putExtra(LoginAct.KEY_BUTTON_COLOR, buttonColor)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

fun BasicUtil.payWechat(activity: FragmentActivity, priceId: String, success: () -> Unit, fail: () -> Unit) {
    PayStandIn.pay(success, fail)
}
