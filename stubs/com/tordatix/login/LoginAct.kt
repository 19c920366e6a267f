// Stand-in for the WeChat login service, which can't be had here: the screen signs in the account
// typed (a name of this device's by default) and hands it to LoginUtil.active.
package com.tordatix.login

import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.tordatix.base.utils.LoginUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Colours come from the intent extras named in the companion, or fixed defaults; the first tap
 * disables the button, and the screen finishes after LoginUtil.active returns.
 */
class LoginAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val device = com.tordatix.utils.getDeviceId().takeLast(8)
        val account = EditText(this).apply {
            setText("wx_" + device.ifEmpty { "user" })
            setTextColor(Color.WHITE)
        }
        val login = Button(this).apply {
            text = "微信登录"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor(intent.getStringExtra(KEY_BUTTON_COLOR) ?: "#07C160"))
            setOnClickListener {
                isEnabled = false
                MainScope().launch {
                    LoginUtil.active(account.text.toString())
                    finish()
                }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor(intent.getStringExtra(KEY_BG_COLOR) ?: "#2D2C33"))
            addView(account)
            addView(login)
        })
    }

    companion object {
        const val KEY_BG_COLOR = "bgColor"
        const val KEY_BUTTON_COLOR = "buttonColor"
    }
}
