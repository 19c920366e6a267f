/*
 * Vibrates for 20 ms through VibratorUtil unless ShareVM.clickEnable is false; a null value still
 * vibrates.
 */
package com.tordatix.coin.utils

import com.tordatix.coin.vm.ShareVM
import com.tordatix.utils.VibratorUtil

class VibratorManager {

    companion object {
        fun vibrate() {
            if (ShareVM.clickEnable.value == false) {
                return
            }
            VibratorUtil.vibrate(20)
        }
    }
}
