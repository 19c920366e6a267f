/*
 * Gives an image view a press effect. An accepted touch-down vibrates, plays a down sound and
 * shows the pressed image; touch-up, 100 ms later, plays an up sound, restores the normal image
 * and calls actionNext. Downs within 500 ms of the last accepted one are ignored, and isDown makes
 * actionNext run once per accepted down.
 */
package com.tordatix.coin.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.tordatix.log.KLog
import com.tordatix.utils.runUIThread

class TouchManager {

    private var isUp = false
    private var isDown = false
    /**
     * This state is per instance, so one instance used for several views shares one debounce time
     * across them.
     */
    private val CLICK_INTERVAL = 500 // 防抖动间隔（毫秒）
    private var lastClickTime: Long = 0 //上次点击的时间


    @SuppressLint("ClickableViewAccessibility")
    fun setViewTouch(
        view: AppCompatImageView,
        normal: Int,
        pressed: Int,
        actionNext: () -> Unit,
    ) {
        view.setOnTouchListener { _: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val currentTime = System.currentTimeMillis()
                    // 检查是否在防抖动间隔内
                    if (currentTime - lastClickTime > CLICK_INTERVAL) {
                        // 处理点击事件
                        lastClickTime = currentTime
                        KLog.i("down")
                        VibratorManager.vibrate()
                        PlayerUtil.playButton("normal/hb_button_touch_down_light.mp3")
                        isUp = false
                        isDown = true
                        view.setImageResource(pressed)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // The up sound plays on every release, even when isDown is false and the image
                    // and actionNext are skipped.
                    runUIThread(100) {
                        PlayerUtil.playButton("normal/hb_button_touch_up_light.mp3")
                        KLog.i("up")
                        if (isDown) {
                            isUp = true
                            isDown = false
                            view.setImageResource(normal)
                            actionNext()
                        }
                    }
                }
            }
            // Returning true consumes every event, so the view's own click handling never runs.
            true
        }
    }
}
