// Part of the stand-in for the TopOn ad network (see TopOnManager).
package com.tordatix.topon.bean

import android.view.ViewGroup

/** A splash ad request: the placement and the container it shows in. */
data class AdSplashBean(val placementId: String, val adContainerView: ViewGroup? = null)
