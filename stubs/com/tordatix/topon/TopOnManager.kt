// Stand-in for the TopOn ad network and the app's ad module over it, which are not rebuilt: an ad is
// a plain view that shows for a few seconds and finishes; interstitial and rewarded ads show in the
// network's own screen (AdAct), and a rewarded ad grants its reward when it has shown. Which splash
// placements it serves is its own data: a placement it does not serve fails at once, a slow one
// times out.
package com.tordatix.topon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.splash.OnAdSplashListener
import com.tordatix.utils.runUIThread

object TopOnManager {
    internal const val SHOW_MILLIS = 3000L
    private const val LOAD_MILLIS = 1000L
    private const val TIMEOUT_MILLIS = 5000L

    /** Splash placements served: true when they load in time, false when they are too slow. */
    private val splashPlacements = mapOf("b_splash" to true, "b_splash_slow" to false)
    private var insertLoaded = false
    private var rewardLoaded = false

    fun adSplash(activity: FragmentActivity, bean: AdSplashBean, listener: OnAdSplashListener) {
        when (splashPlacements[bean.placementId]) {
            null -> listener.onAdFailed()
            false -> runUIThread(TIMEOUT_MILLIS) { listener.onAdTimeOut() }
            true -> {
                val ad = adView(activity, Color.rgb(0x3A, 0x6E, 0xA5))
                bean.adContainerView?.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                runUIThread(SHOW_MILLIS) {
                    bean.adContainerView?.removeView(ad)
                    listener.onAdFinish()
                }
            }
        }
    }

    fun adInsertPrepare(activity: FragmentActivity) {
        insertLoaded = true
    }

    fun adRewardPrepare(activity: FragmentActivity) {
        rewardLoaded = true
    }

    /** Shows the interstitial if one is loaded. */
    fun adInsertShow(activity: FragmentActivity) {
        if (insertLoaded) {
            insertLoaded = false
            showFullScreen(activity, Color.rgb(0x8E, 0x44, 0xAD)) {}
        }
    }

    /** Shows a rewarded ad, loading it first if none is loaded, and grants the reward after it. */
    fun adRewardShow(activity: FragmentActivity, reward: () -> Unit) {
        val delay = if (rewardLoaded) 0 else LOAD_MILLIS
        rewardLoaded = false
        runUIThread(delay) {
            showFullScreen(activity, Color.rgb(0x27, 0xAE, 0x60), reward)
        }
    }

    /** The reward of the full-screen ad on screen, granted by AdAct before it closes. */
    private var reward: (() -> Unit)? = null

    private fun showFullScreen(activity: FragmentActivity, color: Int, done: () -> Unit) {
        reward = done
        activity.startActivity(Intent(activity, AdAct::class.java).putExtra(AdAct.KEY_COLOR, color))
    }

    internal fun adShown() {
        reward?.invoke()
        reward = null
    }

    internal fun adView(context: Context, color: Int) = TextView(context).apply {
        text = "AD"
        textSize = 32f
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(color)
    }
}
