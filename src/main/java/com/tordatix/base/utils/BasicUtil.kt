package com.tordatix.base.utils

import android.content.Intent
import android.net.Uri
import com.tordatix.base.view.dialog.FeedTypeDialog
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.http.HttpUtils
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutString
import com.tordatix.utils.Utils
import com.tordatix.utils.getAppName
import com.tordatix.utils.startWebAct

/** The account, its membership and the app's common pages. */
object BasicUtil {
    private const val EMAIL = "feedback@tordatix.com"
    private const val PRIVACY_URL = "http://app-web.example/web/app/privacy.html"
    private const val AGREEMENT_URL = "http://app-web.example/web/app/agreement.html"

    /** Logged in while the login service's account is saved; the user info may still be loading. */
    fun isLogin(): Boolean = spGetString(LoginUtil.KEY_ACCOUNT).isNotEmpty()

    fun isVIP(): Boolean = (CommonUserVM.vipType.value ?: 0) > 0

    fun isPure(): Boolean = AppConfig.isPure

    fun isAudit(): Boolean = AppConfig.isAudit

    fun isFreeWithGood(): Boolean = AppConfig.isFreeWithGood

    fun logout() {
        spPutString(LoginUtil.KEY_ACCOUNT, "")
        spPutString(HttpUtils.KEY_TOKEN, "")
        CommonUserVM.exit()
    }

    suspend fun notifyUserInfo() = UserInfoUtil.getUserInfo()

    /** Asks for the feedback type in the colours given, then opens a mail about it. */
    fun startFeed(color: String, subColor: String, lineColor: String) {
        val activity = Utils.topActivity ?: return
        FeedTypeDialog(color, subColor).show(activity) {
            sendEmail(it.desc)
        }
    }

    fun startPrivacy() = startWebAct(PRIVACY_URL)

    fun startAgreement() = startWebAct(AGREEMENT_URL)

    fun sendEmail(subject: String = getAppName()) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$EMAIL"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        Utils.app.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
