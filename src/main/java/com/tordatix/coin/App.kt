package com.tordatix.coin

import android.app.Application
import com.tordatix.base.utils.BasicUtil
import com.tordatix.utils.Utils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // A user who logged in before gets the account's info again.
        if (BasicUtil.isLogin()) {
            MainScope().launch { BasicUtil.notifyUserInfo() }
        }
    }
}
