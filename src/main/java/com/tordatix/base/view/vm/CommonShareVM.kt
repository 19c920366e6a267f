package com.tordatix.base.view.vm

import androidx.lifecycle.MutableLiveData

object CommonShareVM {
    /** Set when a splash shown on returning to the app has ended: the main screen then shows an interstitial. */
    val adInsertFromHot = MutableLiveData(false)
}
