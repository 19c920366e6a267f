package com.tordatix.base.view.vm

import androidx.lifecycle.MutableLiveData
import com.tordatix.base.bean.user.info.UserInfo

/** The signed-in user, empty when there is none. */
object CommonUserVM {
    val userId = MutableLiveData("")
    val userNickName = MutableLiveData("")
    val userHead = MutableLiveData("")
    val vipType = MutableLiveData(0)
    val vipExpire = MutableLiveData<String>()

    fun refreshUserInfo(info: UserInfo) {
        userId.value = info.userId
        userNickName.value = info.nickName
        userHead.value = info.headImg
        vipType.value = info.vipType
        vipExpire.value = info.vipExpire
    }

    fun exit() {
        refreshUserInfo(UserInfo())
    }
}
