package com.tordatix.base.view.response

/** The backend's reply: code 200 is success, 401 a timed-out token; data is the result. */
data class BaseResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null) {
    val isSuccess: Boolean
        get() = code == 200

    val isTimeOut: Boolean
        get() = code == 401

    val result: T?
        get() = data
}
