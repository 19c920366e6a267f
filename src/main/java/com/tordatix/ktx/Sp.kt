/*
 * Reads and writes simple values in one private preferences file of the application.
 */
package com.tordatix.ktx

import android.content.Context
import android.content.SharedPreferences
import com.tordatix.utils.Utils

/**
 * Looked up on each access, so Utils.init must have run before the first use.
 */
private val sp: SharedPreferences
    get() = Utils.app.getSharedPreferences("sp_constant", Context.MODE_PRIVATE)

fun spPutString(key: String, value: String) = sp.edit().putString(key, value).apply()

/**
 * Returns default when the key is absent.
 */
fun spGetString(key: String, default: String = ""): String = sp.getString(key, default) ?: default

fun spPutBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

fun spGetBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)

fun spPutLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()
