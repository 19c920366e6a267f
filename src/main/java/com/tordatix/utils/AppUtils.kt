/*
 * Helpers that act through the application context stored in Utils: starting screens, toasts,
 * posting to the main thread, hiding the status bar and reading app and device details.
 */
package com.tordatix.utils

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Bound to the main looper, so blocks posted from any thread run on the UI thread.
 */
private val mainHandler = Handler(Looper.getMainLooper())

/** Starts an activity of this app from any context. */
fun startAct(cls: Class<*>) {
    // NEW_TASK is needed because an application context, not an activity, starts the screen.
    Utils.app.startActivity(Intent(Utils.app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens the app's web screen on the given address. */
fun startWebAct(url: String) {
    Utils.app.startActivity(
        Intent(Utils.app, WebAct::class.java)
            .putExtra(WebAct.KEY_URL, url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

fun toast(msg: String) {
    Toast.makeText(Utils.app, msg, Toast.LENGTH_SHORT).show()
}

/** Runs the block on the main thread after the delay in milliseconds. */
fun runUIThread(delay: Long = 0, block: () -> Unit) {
    // A delay of 0 still posts, so the block runs after the current main-thread work rather than
    // inline.
    mainHandler.postDelayed(block, delay)
}

fun hideStatusBars(activity: Activity) {
    WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        .hide(WindowInsetsCompat.Type.statusBars())
}

/**
 * A missing version name yields an empty string.
 */
fun getAppVersionName(): String =
    Utils.app.packageManager.getPackageInfo(Utils.app.packageName, 0).versionName ?: ""

fun getAppVersionCode(): Long =
    PackageInfoCompat.getLongVersionCode(Utils.app.packageManager.getPackageInfo(Utils.app.packageName, 0))

/**
 * Returns an empty string when the system gives no id.
 */
fun getDeviceId(): String =
    Settings.Secure.getString(Utils.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

fun getAppName(): String = Utils.app.applicationInfo.loadLabel(Utils.app.packageManager).toString()
