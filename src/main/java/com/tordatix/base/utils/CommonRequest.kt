/*
 * Extension functions that stamp a Request with shared metadata and return the same Request for
 * chaining. addCommonHeaders adds per-call tracing headers and a signature, addCommonRequest adds
 * app and OS identity params, and addCommonInfoRequest adds device params; none depends on
 * another.
 */
package com.tordatix.base.utils

import android.os.Build
import com.tordatix.basic.AppConfig
import com.tordatix.http.request.Request
import com.tordatix.http.request.addHeader
import com.tordatix.http.request.addParam
import com.tordatix.utils.Utils
import com.tordatix.utils.getAppVersionCode
import com.tordatix.utils.getAppVersionName
import com.tordatix.utils.getDeviceId
import java.util.UUID

fun Request.addCommonHeaders(): Request {
    // requestId and timestamp are computed once and reused both as headers and as signature
    // inputs, so sign is built from exactly the values sent alongside it.
    val requestId = UUID.randomUUID().toString()
    val timestamp = System.currentTimeMillis().toString()
    this.addHeader("requestId", requestId)
    this.addHeader("timestamp", timestamp)
    this.addHeader("ver", getAppVersionName())
    this.addHeader("pkg", Utils.getApp().packageName)
    this.addHeader(
        "sign",
        HmacSHA256Signature.generateHmacSHA256Signature(
            timestamp,
            getAppVersionName(),
            Utils.getApp().packageName,
            requestId
        )
    )
    return this
}

fun Request.addCommonRequest(): Request {
    this.addParam("pkg", Utils.getApp().packageName)
    this.addParam("channel", AppConfig.channel)
    this.addParam("clientType", "android")
    this.addParam("version", getAppVersionName())
    this.addParam("versionCode", getAppVersionCode().toString())
    this.addParam("sysVersion", Build.VERSION.RELEASE)
    return this
}

fun Request.addCommonInfoRequest(): Request {
    // A non-empty configured test device id replaces the real device id.
    val testDeviceId = AppConfig.dev.testDeviceId
    this.addParam(
        "device",
        if (testDeviceId.isEmpty()) getDeviceId() else testDeviceId
    )
    this.addParam("devBrand", Build.BRAND)
    this.addParam("devModel", Build.MODEL)
    // Sends an empty value when the http.agent system property is unset.
    this.addParam("ua", System.getProperty("http.agent") ?: "")
    this.addParam("oaid", AppConfig.oaid)
    return this
}
