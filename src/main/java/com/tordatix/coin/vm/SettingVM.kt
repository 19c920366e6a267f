/*
 * Handles taps on a settings screen, mostly by passing them to BasicUtil, LogInUtil or an activity
 * start. Deleting the account and logging out both ask for confirmation in a TagDeleteDialog on
 * the activity from actionAct. They call BasicUtil.logout only after the user accepts, so
 * actionAct must be set before either runs.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.SortAct
import com.tordatix.coin.ui.dialog.TagDeleteDialog
import com.tordatix.coin.utils.LogInUtil
import com.tordatix.utils.startAct
import com.tordatix.utils.toast

class SettingVM : BaseViewModel() {
    lateinit var actionAct: () -> FragmentActivity

    // 注销
    fun clickExit() {
        TagDeleteDialog().show(actionAct(), "注销用户", "是否确认注销用户,注销后会删除您所有的用户信息,并且不可恢复！请谨慎处理！", "注销") {
            BasicUtil.logout()
            toast("注销成功")
        }
    }

    // 购买会员
    fun clickBuy() {
        // Members are never sent to the purchase screen; for them the tap does nothing.
        if (BasicUtil.isVIP()) {
            return
        }
        startAct(BuyAct::class.java)
    }

    // 联系我们
    fun clickFeed() {
        BasicUtil.startFeed("#2D2C33","#28282E","#F0CCB7")
    }

    // 退出登录
    fun clickLogOut() {
        TagDeleteDialog().show(actionAct()) {
            BasicUtil.logout()
            toast("退出成功")
        }
    }

    // 点击登录
    fun clickLogin() {
        // A tap from a user who is already logged in gets no response.
        if (BasicUtil.isLogin()) {
            return
        }
        LogInUtil.login()
    }

    // 点击隐私政策
    fun clickPrivacy() {
        BasicUtil.startPrivacy()
    }

    // 点击用户协议
    fun clickProtocol() {
        BasicUtil.startAgreement()
    }

    // 邮件反馈
    fun clickSendEmail() {
        BasicUtil.sendEmail()
    }

    // 打开排序页面
    fun clickSort() {
        startAct(SortAct::class.java)
    }

    // 点击版本号
    fun clickVersion() {
        toast("当前已是最新版本")
    }
}
