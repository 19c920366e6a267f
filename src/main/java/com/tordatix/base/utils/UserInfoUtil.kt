/*
 * Fetches the signed-in user's profile with signed headers and stores it in CommonUserVM. On an
 * expired token it signs out, obtains a new token through LoginUtil and fetches again. The
 * optional callback runs only after profile data has been stored.
 */
package com.tordatix.base.utils

import com.tordatix.base.bean.user.info.UserInfo
import com.tordatix.base.view.response.BaseResponse
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.http.HttpUtils
import com.tordatix.log.KLog

class UserInfoUtil {

    companion object {

        /**
         * Once LoginUtil.getToken has saved a new token, loads the user info again; the callback
         * runs after that.
         */
        private suspend fun refreshUserInfo(onLoaded: (() -> Unit)?) {
            LoginUtil.getToken {
                getUserInfo(onLoaded)
            }
        }

        suspend fun getUserInfo(onLoaded: (() -> Unit)? = null) {
            KLog.i("获取用户信息")
            val request = HttpUtils.get("user-info/app/user/self").addCommonHeaders()
            // Only the request is guarded, and a thrown error lands in onFailure where it is just
            // logged, so onLoaded is not called.
            runCatching {
                request.asResponse<BaseResponse<UserInfo>>()
            }.onSuccess {
                when {
                    // Timeout is checked before isSuccess, so an expired token takes the refresh
                    // path rather than the generic failure branch.
                    it.isTimeOut -> {
                        KLog.e("token time out")
                        CommonUserVM.exit()
                        refreshUserInfo(onLoaded)
                    }

                    !it.isSuccess -> {
                        KLog.e("code is not 200")
                    }

                    it.result == null -> {
                        KLog.e("data is null")
                        CommonUserVM.exit()
                    }

                    else -> {
                        CommonUserVM.refreshUserInfo(it.result!!)
                        onLoaded?.invoke()
                    }
                }
            }.onFailure {
                KLog.e("获取用户信息失败:$it")
            }
        }
    }
}
