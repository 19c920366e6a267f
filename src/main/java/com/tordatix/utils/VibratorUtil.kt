/*
 * Vibrates the device once for the given number of milliseconds.
 */
package com.tordatix.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibratorUtil {
    fun vibrate(milliseconds: Long) {
        val vibrator = Utils.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // From API 26 a one-shot effect at default amplitude is used; older versions take the
        // plain duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }
    }
}
