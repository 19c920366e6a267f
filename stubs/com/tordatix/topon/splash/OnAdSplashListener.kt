// Part of the stand-in for the TopOn ad network (see TopOnManager).
package com.tordatix.topon.splash

/** How a splash ad ended. */
interface OnAdSplashListener {
    fun onAdFailed()

    fun onAdFinish()

    fun onAdTimeOut()
}
