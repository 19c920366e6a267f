package com.tordatix.base.view.act

import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.basic.AppConfig
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.log.KLog
import com.tordatix.topon.TopOnManager
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.splash.OnAdSplashListener
import com.tordatix.utils.runUIThread

abstract class BaseChinaSplashAct : BaseSplashAct() {

    private val onAdSplashListener = object : OnAdSplashListener {

        override fun onAdFailed() {
            KLog.i("ad splash failed")
            todoNext()
        }

        override fun onAdFinish() {
            KLog.i("ad splash finish")
            // isSplashSize counts finished ads: after the first, the container is hidden for 1s,
            // then shown again with the second ad; after the second, the flow moves on.
            if (AppConfig.isAdSplash2) {
                KLog.i("双开屏广告")
                // Resetting here gives the second splash ad its own full timeout retry budget.
                currentTrySize = 0
                if (isSplashSize > 0) {
                    todoNext()
                } else {
                    isSplashSize++
                    ViewBindingAdapter.gone(adSplash, true)
                    runUIThread(1000) {
                        KLog.i("延迟 1S")
                        // Show the second splash ad after a short delay
                        ViewBindingAdapter.gone(adSplash, false)
                        // Here this is the listener object itself, so the second ad's callbacks
                        // come back into this same listener.
                        TopOnManager.adSplash(
                            this@BaseChinaSplashAct,
                            AdSplashBean(
                                AppConfig.topOn.splash,
                                adContainerView = adSplash
                            ),
                            this
                        )
                    }
                }
            } else {
                KLog.i("单开屏广告")
                todoNext()
            }
        }

        override fun onAdTimeOut() {
            KLog.i("splash time out")
            if (intent.getBooleanExtra("host.start", false)) {
                finish()
            } else {
                KLog.i(" try again")
                // With MAX_TRY_SIZE 3, timeouts 1 to 3 each call topOn again and the fourth goes
                // to main, so at most four splash requests are made.
                currentTrySize++
                if (currentTrySize > MAX_TRY_SIZE) {
                    KLog.i("over max try size")
                    goToMain()
                    return
                }
                topOn()
            }
        }
    }

    fun todoNext() {
        if (intent.getBooleanExtra("host.start", false)) {
            // When started with host.start, the flag on CommonShareVM is set before finishing
            // instead of opening main.
            CommonShareVM.adInsertFromHot.value = true
            finish()
        } else {
            goToMain()
        }
    }


    companion object {
        private const val MAX_TRY_SIZE = 3
    }

    private var currentTrySize = 0
    var isSplashSize = 0

    override fun next() {
        currentTrySize = 0
        // 预加载插屏
        prepareLoadAd()
        if (isSkipAd()) {
            KLog.i("skip splash ad")
            goToMain()
        } else {
            topOn()
        }
    }


    private fun prepareLoadAd() {
        // When BasicUtil.isPure() is true nothing is preloaded; otherwise the interstitial is
        // prepared at once and the reward ad 15000 ms later.
        if (BasicUtil.isPure())return
        // 预加载插屏
        TopOnManager.adInsertPrepare(this)
        KLog.i("15S 以后预加载激励")
        runUIThread(15000) {
            KLog.i("开始预加载激励")
            TopOnManager.adRewardPrepare(this@BaseChinaSplashAct)
        }
    }


    fun topOn() {
        KLog.i("prepare top on")
        TopOnManager.adSplash(
            this@BaseChinaSplashAct,
            AdSplashBean(
                AppConfig.topOn.splash,
                adContainerView = adSplash
            ),
            onAdSplashListener
        )
    }
}
