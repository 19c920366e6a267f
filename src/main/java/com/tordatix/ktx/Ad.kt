package com.tordatix.ktx

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.topon.TopOnManager

/** Shows a rewarded ad; reward runs once it has been watched. */
fun BasicUtil.adReward(activity: FragmentActivity, reward: () -> Unit) {
    TopOnManager.adRewardShow(activity, reward)
}
