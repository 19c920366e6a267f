/*
 * Holds the shared JSON parser and a Retrofit service, which is built on first use against the
 * configured base address; Request sends through that service.
 */
package com.tordatix.http

import com.google.gson.Gson
import com.tordatix.basic.AppConfig
import com.tordatix.core.api.CoreService
import com.tordatix.http.request.Request
import com.tordatix.http.request.addHeader
import com.tordatix.ktx.spGetString
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object HttpUtils {
    /**
     * The preferences key whose saved token goes into the header of every request built by get.
     */
    const val KEY_TOKEN = "sp_constant.TOKEN"

    val gson = Gson()

    val service: CoreService by lazy {
        Retrofit.Builder()
            .baseUrl(AppConfig.baseUrl)
            .client(OkHttpClient())
            .build()
            .create(CoreService::class.java)
    }

    /** A GET request of the path under the backend's address, carrying the saved token. */
    fun get(path: String): Request = Request(path).addHeader("token", spGetString(KEY_TOKEN))
}
