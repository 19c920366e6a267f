package com.tordatix.utils

import android.view.View

object ViewAnimUtil {
    /**
     * A click on the view plays a short press animation and runs the action.
     */
    fun setupAnimation(view: View, action: () -> Unit) {
        view.setOnClickListener {
            it.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
                it.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
            }.start()
            action()
        }
    }
}
