/*
 * Declares UserInfoUtilGetUserInfoResponse as a body-less subclass of o0O000 with the type
 * argument fixed to BaseResponse<UserInfo>.
 */
package com.tordatix.base.utils

import com.tordatix.base.bean.user.info.UserInfo
import com.tordatix.base.view.response.BaseResponse

import o00OoOOO.o0O000

class UserInfoUtilGetUserInfoResponse : o0O000<BaseResponse<UserInfo>>()
