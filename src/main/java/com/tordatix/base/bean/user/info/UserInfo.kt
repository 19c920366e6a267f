package com.tordatix.base.bean.user.info

/** The signed-in user as the backend gives it; vipType 0 none, 1 permanent, else until vipExpire. */
data class UserInfo(
    val userId: String = "",
    val nickName: String = "",
    val headImg: String = "",
    val vipType: Int = 0,
    val vipExpire: String? = null,
)
