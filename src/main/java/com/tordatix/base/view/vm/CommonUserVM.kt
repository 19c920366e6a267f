/*
 * Holds the signed-in user's fields as separate LiveData for views to observe. refreshUserInfo
 * copies a UserInfo into all five, and exit resets them to an empty user with the login prompt as
 * nickname.
 */
package com.tordatix.base.view.vm

import androidx.lifecycle.MutableLiveData
import com.tordatix.base.bean.user.info.UserInfo

/** The signed-in user; when there is none, the nickname asks to log in. */
object CommonUserVM {
    private const val LOGGED_OUT_NAME = "点击登录"

    val userId = MutableLiveData("")
    val userNickName = MutableLiveData(LOGGED_OUT_NAME)
    val userHead = MutableLiveData("")
    val vipType = MutableLiveData(0)
    val vipExpire = MutableLiveData<String>()

    /**
     * LiveData.setValue needs the main thread, so this and exit must be called there.
     */
    fun refreshUserInfo(info: UserInfo) {
        userId.value = info.userId
        userNickName.value = info.nickName
        userHead.value = info.headImg
        // BasicUtil.isVIP reads this value; anything above 0 counts as VIP.
        vipType.value = info.vipType
        vipExpire.value = info.vipExpire
    }

    fun exit() {
        // The default UserInfo has vipType 0, so after exit isVIP is false and vipExpire is null.
        refreshUserInfo(UserInfo(nickName = LOGGED_OUT_NAME))
    }
}
