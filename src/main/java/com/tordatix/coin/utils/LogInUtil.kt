/*
 * Opens the login screen through BasicUtil.startLogInAct with fixed colour and flag arguments.
 */
package com.tordatix.coin.utils

import com.tordatix.base.utils.BasicUtil
import com.tordatix.login.ktx.startLogInAct

class LogInUtil {
    companion object {
        fun login() {
            BasicUtil.startLogInAct(true, "#2D2C33",
                "#2D2C33" ,null,false)
        }
    }
}
