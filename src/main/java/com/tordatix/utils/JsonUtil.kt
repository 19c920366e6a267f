/*
 * Converts objects to and from JSON with one shared Gson instance.
 */
package com.tordatix.utils

import com.google.gson.Gson

object JsonUtil {
    val gson = Gson()

    fun toJson(any: Any): String = gson.toJson(any)

    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
