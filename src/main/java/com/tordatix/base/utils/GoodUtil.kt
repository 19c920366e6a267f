package com.tordatix.base.utils

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tordatix.utils.Utils

/**
 * The five-star review unlock: added to an activity's lifecycle, it sends the user to the app's
 * store page, and calls success once the user has left the activity and come back.
 */
class GoodUtil(private val success: () -> Unit) : DefaultLifecycleObserver {
    private var left = false

    override fun onCreate(owner: LifecycleOwner) {
        Utils.app.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${Utils.app.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        left = true
    }

    override fun onResume(owner: LifecycleOwner) {
        if (left) {
            owner.lifecycle.removeObserver(this)
            success()
        }
    }
}
