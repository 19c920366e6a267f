/*
 * Splash screen built on BaseChinaSplashAct. It supplies the layout, the ad container and a
 * rounded app icon, and returns true from isSkipAd. It then hands off to MainAct.
 */
package com.tordatix.coin.ui.act

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.BaseChinaSplashAct
import com.tordatix.coin.R
import com.tordatix.coin.utils.LogInUtil
import com.tordatix.databinding.imageView.ImageViewBindingAdapter
import com.tordatix.utils.startAct

class SplashAct : BaseChinaSplashAct() {

    override fun getLayoutId(): Int {
        return R.layout.act_splash
    }

    @SuppressLint("WrongViewCast")
    override fun getAdSplash(): ViewGroup {
        return findViewById(R.id.fl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads R.mipmap.icon into the img view with a corner radius of 20.
        ImageViewBindingAdapter.loadRoundedCorners(
            findViewById<ImageView>(R.id.img),
            R.mipmap.icon,
            20
        )
    }

    override fun isSkipAd(): Boolean {
        return true;
    }


    override fun goToMain() {
        startAct(MainAct::class.java)
        // MainAct is started first. Login is triggered only when BasicUtil reports no logged-in
        // user, and the splash finishes in either case.
        if (!BasicUtil.isLogin()) {
            LogInUtil.login()
        }
        finish()
    }
}
