package com.tordatix.coin

import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.tordatix.backend.BackendStub
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.coin.databinding.DialogTagDeleteBinding
import com.tordatix.coin.vm.ShareVM
import com.tordatix.pay.PayStandIn
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What the tests share: the process-wide state that outlives one test's Application is put back,
 * the main looper is run, and the backend stand-in is started on this machine.
 */
object TestSupport {

    fun reset() {
        CommonUserVM.exit()
        // main screens of earlier tests are never destroyed: their observers would take the flag at once
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (observers.get(CommonShareVM.adInsertFromHot) as Iterable<Map.Entry<Observer<in Boolean>, Any>>)
            .map { it.key }.forEach { CommonShareVM.adInsertFromHot.removeObserver(it) }
        CommonShareVM.adInsertFromHot.value = false
        ShareVM.clickEnable.value = true
        ShareVM.musicEnable.value = true
        AppConfig.isPure = false
        AppConfig.isAudit = false
        AppConfig.isFreeWithGood = false
        AppConfig.isAdSplash2 = false
        AppConfig.topOn.splash = "b_splash"
        PayStandIn.paid = false
    }

    /** Runs the main looper, letting the clock advance by millis. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Starts the backend stand-in and points the app's backend and music at it. */
    fun startBackend() {
        AppConfig.baseUrl = "http://localhost:${BackendStub.start(0)}/"
        AppConfig.musicUrl = AppConfig.baseUrl
    }

    /** Runs the main looper until condition holds, for replies that come over the network. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /** The binding of the TagDeleteDialog on screen. */
    fun tagDialog(): DialogTagDeleteBinding {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return DataBindingUtil.getBinding(dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
    }

    /** The name of the drawable resource an image view shows, "none" without one. */
    fun resName(view: ImageView): String = view.drawable
        ?.let { view.resources.getResourceEntryName(shadowOf(it).createdFromResId) } ?: "none"
}
