package com.tordatix.base.utils

import com.tordatix.base.view.response.BaseResponse
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutString
import com.tordatix.log.KLog

object LoginUtil {
    /** The account the login service signed in, empty when logged out. */
    const val KEY_ACCOUNT = "sp_constant.ACCOUNT"

    /** Gets a new token for the account (the saved one by default) and saves it; the callback runs once it is saved. */
    suspend fun getToken(account: String = spGetString(KEY_ACCOUNT), onTokenSaved: suspend () -> Unit) {
        runCatching {
            HttpUtils.get("user-info/app/token")
                .addCommonRequest()
                .addCommonInfoRequest()
                .addParam("account", account)
                .asResponse<BaseResponse<String>>()
        }.onSuccess {
            if (it.isSuccess && it.result != null) {
                spPutString(HttpUtils.KEY_TOKEN, it.result!!)
                onTokenSaved()
            } else {
                KLog.e("token: ${it.msg}")
            }
        }.onFailure {
            KLog.e("获取token失败:$it")
        }
    }

    /**
     * Makes the account the login service signed in the app's user: a token for it, then its user
     * info. The account is kept only once its token is saved; without one the app stays logged out.
     */
    suspend fun active(account: String) {
        getToken(account) {
            spPutString(KEY_ACCOUNT, account)
            UserInfoUtil.getUserInfo()
        }
    }
}
