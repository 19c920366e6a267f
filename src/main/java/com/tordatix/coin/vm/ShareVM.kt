package com.tordatix.coin.vm

import androidx.lifecycle.MutableLiveData
import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spPutBoolean

/**
 * Holds two app-wide switches as LiveData. Each is loaded from shared preferences on first access,
 * defaulting to true, and written back on every change by an observer that is never removed.
 */
object ShareVM {

    val musicEnable = MutableLiveData(true)
    val clickEnable = MutableLiveData(true)

    init {
        musicEnable.value = spGetBoolean("sp_constant.musicEnable", true)
        musicEnable.observeForever {
            spPutBoolean("sp_constant.musicEnable", it)
        }

        clickEnable.value = spGetBoolean("sp_constant.clickEnable", true)
        clickEnable.observeForever {
            spPutBoolean("sp_constant.clickEnable", it)
        }

    }
}
