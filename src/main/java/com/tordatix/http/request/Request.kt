/*
 * Collects headers and query parameters, sends them as a GET through the shared service, and
 * returns the reply body as text or as parsed JSON.
 */
package com.tordatix.http.request

import com.google.gson.reflect.TypeToken
import com.tordatix.basic.AppConfig
import com.tordatix.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.IOException

/** A backend request: its path, headers and query parameters. */
class Request(val path: String) {
    val headers = HashMap<String, String>()
    val params = HashMap<String, Any>()

    /** Sends the request and reads the JSON reply as T. */
    suspend inline fun <reified T> asResponse(): T = HttpUtils.gson.fromJson(execute(), object : TypeToken<T>() {}.type)

    suspend fun execute(): String {
        // The path is resolved against the base address. Each parameter is added as text through
        // toString, so page set to 2 becomes page=2.
        val url = AppConfig.baseUrl.toHttpUrl().newBuilder(path)!!.apply {
            params.forEach { (key, value) -> addQueryParameter(key, value.toString()) }
        }.build()
        val response = HttpUtils.service.doGet(headers, url.toString())
        val body = response?.body()
        // A missing response, a non-2xx code or an empty body each throw IOException; the code in
        // the message is null when there was no response.
        if (response == null || !response.isSuccessful || body == null) {
            throw IOException("HTTP ${response?.code()} for $path")
        }
        // Reading the body is blocking I/O, so it moves to the IO dispatcher; use closes the body
        // afterwards.
        return withContext(Dispatchers.IO) { body.use { it.string() } }
    }
}

/**
 * Returns the request itself so that calls chain; a repeated key replaces the earlier value.
 */
fun Request.addHeader(key: String, value: String): Request {
    headers[key] = value
    return this
}

fun Request.addParam(key: String, value: Any): Request {
    params[key] = value
    return this
}
