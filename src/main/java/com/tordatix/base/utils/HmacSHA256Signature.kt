/*
 * Signs requests for the backend: builds a fixed-order query string from four values, computes its
 * HmacSHA256 under the shared key, and hex-encodes the result.
 */
package com.tordatix.base.utils

import com.tordatix.basic.AppConfig
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacSHA256Signature {
    /** Lower-case hex HmacSHA256, keyed with AppConfig.signKey, of the four request values. */
    fun generateHmacSHA256Signature(timestamp: String, ver: String, pkg: String, requestId: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(AppConfig.signKey.toByteArray(), "HmacSHA256"))
        // Changing the names or the order of these fields changes every signature.
        val message = "timestamp=$timestamp&ver=$ver&pkg=$pkg&requestId=$requestId"
        // Each byte becomes two hex digits, a negative one read as unsigned (-1 gives ff), so 32
        // bytes give 64 characters.
        return mac.doFinal(message.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
