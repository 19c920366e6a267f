/*
 * Declares LoginUtilActiveResponse as a body-less subclass of o0O000 with the type argument fixed
 * to BaseResponse<String>.
 */
package com.tordatix.base.utils

import com.tordatix.base.view.response.BaseResponse

import o00OoOOO.o0O000

class LoginUtilActiveResponse : o0O000<BaseResponse<String>>()
