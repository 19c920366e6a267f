/*
 * Runs an animated, sounding button inside a row of FrameLayouts. setViewTouch installs a touch
 * listener: for VIP icons it runs downAction on a debounced touch-down and upAction 250 ms after
 * touch-up, while non-VIP touches open BuyAct. Each FrameLayout holds two image layers: child 0
 * shows the shared normal_ frames and child 1 shows frames named after the icon. isLight flips on
 * every accepted press, so presses alternate between lighting the button, which starts a looping
 * breath animation and looping music on release, and returning it to normal, which pauses the
 * music. fl and name are shared by all listeners and hold whatever the latest setViewTouch call
 * passed.
 */
package com.tordatix.coin.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.tordatix.basic.AppConfig
import com.tordatix.coin.dto.IconDto
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.vm.ShareVM
import com.tordatix.log.KLog
import com.tordatix.utils.Utils
import com.tordatix.utils.runUIThread
import com.tordatix.utils.startAct
import com.tordatix.utils.top.resources

class ClickManager {

    /**
     * These pair an accepted touch-down with the delayed touch-up handling, and downAction's
     * completion reads isUp to skip its trailing animation once the finger has lifted.
     */
    private var isUp = false
    private var isDown = false

    private val CLICK_INTERVAL = 500 // 防抖动间隔（毫秒）
    /**
     * A down is accepted only when more than CLICK_INTERVAL ms have passed since the last accepted
     * one. With lastClickTime 1000, a down at 1400 is ignored and one at 1501 is accepted; the
     * initial 0 lets the first down through.
     */
    private var lastClickTime: Long = 0 //上次点击的时间

    /**
     * downAction sets this before the release arrives, so upAction sees the state the press moved
     * to: true means the press lit the button.
     */
    private var isLight = false
    private lateinit var fl: LinearLayoutCompat
    private lateinit var name: String
    /**
     * breathAnim runs from a lit release until the next down or release(); downAnim is the delayed
     * trailing animation of a press on a lit button and is cancelled on release.
     */
    private var breathAnim: ValueAnimator? = null
    private var downAnim: ValueAnimator? = null

    /**
     * Each of the looping music and the two click sounds has its own player, so setting a media
     * item on one does not stop the others; all three are built when the manager is created.
     */
    private var musicPlayer: ExoPlayer =
        ExoPlayer.Builder(Utils.app).build()
    private var mDownPlayer: ExoPlayer =
        ExoPlayer.Builder(Utils.app).build()
    private var mUpPlayer: ExoPlayer =
        ExoPlayer.Builder(Utils.app).build()

    /**
     * Steps from 0 to endIndex, or back when reverse, over 250 ms and shows drawable prefix+frame
     * on layer childIndex of child index; prefix "normal_" with endIndex 10 walks normal_0 to
     * normal_10. The animator is returned so callers can cancel it.
     */
    private fun playAnimation(
        index: Int,
        reverse: Boolean,
        lastFrame: Boolean = false,
        endIndex: Int,
        prefix: String,
        childIndex: Int,
        startDelay: Long? = null,
        performCompletion: (() -> Unit)? = null
    ): ValueAnimator {
        val animator = if (reverse) {
            ValueAnimator.ofInt(endIndex, 0)
        } else {
            ValueAnimator.ofInt(0, endIndex)
        }
        animator.duration = 250
        animator.addUpdateListener { animation ->
            val frameIndex = animation.animatedValue as Int
            // getIdentifier returns 0 when no drawable has this name.
            val imageResId = resources.getIdentifier(
                "$prefix$frameIndex",
                "drawable",
                Utils.app.packageName
            )
            setImageResWithBg(index, imageResId, childIndex)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Pins the final frame: lastFrame true shows prefix0, otherwise prefix+endIndex.
            // Android also calls this after cancel, so a cancelled animation jumps to this frame
            // and still runs performCompletion.
            override fun onAnimationEnd(animation: Animator) {
                if (lastFrame) {
                    val imageResId = resources.getIdentifier(
                        "${prefix}0",
                        "drawable",
                        Utils.app.packageName
                    )
                    setImageResWithBg(index, imageResId, childIndex)
                } else {
                    val imageResId = resources.getIdentifier(
                        "${prefix}${endIndex}",
                        "drawable",
                        Utils.app.packageName
                    )
                    setImageResWithBg(index, imageResId, childIndex)
                }
                performCompletion?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        // Without a delay the animator keeps its default start delay.
        if (startDelay != null) {
            animator.startDelay = startDelay
        }
        animator.start()
        return animator
    }

    /**
     * Goes 0 to 59 over 5000 ms and back over 5000 ms, forever, so one glow cycle lasts 10 s; with
     * no end listener, cancelling leaves the last shown frame in place.
     */
    private fun playAnimationBreath(
        index: Int,
        endIndex: Int,
        prefix: String,
        childIndex: Int,
    ): ValueAnimator {
        val animator = ValueAnimator.ofInt(0, endIndex)
        animator.duration = 5000
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener { animation ->
            val frameIndex = animation.animatedValue as Int
            val imageResId = resources.getIdentifier(
                "$prefix$frameIndex",
                "drawable",
                Utils.app.packageName
            )
            setImageResWithBg(index, imageResId, childIndex)
        }
        animator.start()
        return animator
    }

    /**
     * fl is lateinit, so setViewTouch must run first; the casts throw ClassCastException if the
     * child is not a FrameLayout or the layer is not an AppCompatImageView.
     */
    fun setImageResWithBg(index: Int, resId: Int, childIndex: Int) {
        val frameLayout = fl.getChildAt(index) as FrameLayout
        val imageView = frameLayout.getChildAt(childIndex) as AppCompatImageView
        imageView.setImageResource(resId)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setViewTouch(
        fl: LinearLayoutCompat,
        name: String,
        view: View,
        index: Int,
        dto: IconDto
    ) {
        // Overwrites the shared fields, so earlier listeners animate with this fl and name from
        // now on.
        this.fl = fl
        this.name = name
        view.setOnTouchListener { view: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Non-VIP: down opens BuyAct and is consumed without touching isDown, and up
                    // is consumed without action.
                    if (!dto.isVip) {
                        startAct(BuyAct::class.java)
                        return@setOnTouchListener true
                    }
                    val currentTime = System.currentTimeMillis()
                    // 检查是否在防抖动间隔内
                    if (currentTime - lastClickTime > CLICK_INTERVAL) {
                        // 处理点击事件
                        lastClickTime = currentTime
                        KLog.i("down")
                        VibratorManager.vibrate()
                        isUp = false
                        isDown = true
                        downAction(index)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (!dto.isVip) {
                        return@setOnTouchListener true
                    }
                    // Release handling waits 250 ms, the length of a press animation, and acts
                    // only while an accepted down is still unpaired.
                    runUIThread(250) {
                        KLog.i("up")
                        if (isDown) {
                            isUp = true
                            isDown = false
                            upAction(index)
                        }
                    }
                }
            }
            // Returning true consumes every event, so the view's own click handling does not run.
            true
        }
    }

    /**
     * Reverses layer 0 from normal_10 to normal_0 and cancels a pending downAnim, whose end
     * listener still sets longpressed_to_light_0 before the branch below drives layer 1.
     */
    private fun upAction(index: Int) {
        playAnimation(index, true, true, 10, "normal_", 0)
        downAnim?.cancel()
        // Not lit: layer 1 runs normal_to_pressed back from 10 to 0 and the music pauses. Lit: the
        // breath loop starts on layer 1 and the named music plays.
        if (isLight == false) {
            //抬起，亮到未点击状态 已点击状态到未点击状态
            playAnimation(index, true, true, 10, "${name}_normal_to_pressed_", 1)
            musicPlayer.pause()
        } else {
            //抬起，亮到光环状态 已点击状态到光环状态
            breathAnim =
                playAnimationBreath(index, 59, "${name}_breath_", 1)
            playMusic(name)
        }
        playUpButton()
    }

    /**
     * Runs layer 0 forward from normal_0 to normal_10 and stops any breath loop, leaving its
     * current frame.
     */
    private fun downAction(index: Int) {
        playAnimation(index, false, false, 10, "normal_", 0)
        breathAnim?.cancel()
        if (isLight == false) {
            //按下 播放 不亮到周围亮
            KLog.i("按下 播放 不亮到周围亮")
            // From unlit, the light-up frames start after 1000 ms; the animator is not kept in a
            // field, so upAction cannot cancel it.
            playAnimation(
                index,
                false,
                false,
                10,
                "${name}_longpressed_to_light_",
                1,
                1000
            )
            isLight = true
        } else {
            //按下 播放 亮到周围亮
            KLog.i("按下 播放 亮到周围亮")
            // From lit, highlight_to_pressed runs at once; if the finger is still down when it
            // ends 250 ms later, the reversed light-up frames start after another 1000 ms and are
            // kept in downAnim.
            playAnimation(index, false, false, 10, "${name}_highlight_to_pressed_", 1, null) {
                if (!isUp) {
                    //按下 不亮 到周围亮
                    KLog.i("按下 不亮 到周围亮")
                    downAnim = playAnimation(
                        index,
                        true,
                        true,
                        10,
                        "${name}_longpressed_to_light_",
                        1,
                        1000
                    )

                }
            }
            // Set before the completion above runs, so a release during those 250 ms already takes
            // upAction's unlit branch.
            isLight = false
        }
        playDownButton()
    }

    /**
     * Loops the single item and starts playback 500 ms after prepare; musicEnable is not checked
     * here.
     */
    private fun playMusic(name: String) {
        KLog.i("play music:${name}")
        // The URL is AppConfig.musicUrl, a fixed path segment, then name plus ".mp3".
        val mediaItem: MediaItem =
            MediaItem.fromUri(Uri.parse("${AppConfig.musicUrl}%E8%8A%B1%E7%99%BD/${name}.mp3"))
        musicPlayer.setMediaItem(mediaItem)
        musicPlayer.setRepeatMode(Player.REPEAT_MODE_ONE)
        musicPlayer.prepare()
        // 播放音频
        runUIThread(500) {
            musicPlayer.play()
        }
    }

    /**
     * Skipped only when musicEnable is exactly false; a null value still plays. Each call resets
     * and re-prepares the asset, restarting the sound.
     */
    private fun playDownButton() {
        if(ShareVM.musicEnable.value==false){
            return
        }
        val mediaItem: MediaItem =
            MediaItem.fromUri(Uri.parse("file:///android_asset/normal/hb_button_touch_down.mp3"))
        mDownPlayer.setMediaItem(mediaItem)
        mDownPlayer.prepare()
        // 播放音频
        mDownPlayer.play()
    }

    private fun playUpButton() {
        if(ShareVM.musicEnable.value==false){
            return
        }
        val mediaItem: MediaItem =
            MediaItem.fromUri(Uri.parse("file:///android_asset/normal/hb_button_touch_up.mp3"))
        mUpPlayer.setMediaItem(mediaItem)
        mUpPlayer.prepare()
        mUpPlayer.play()
    }

    /**
     * Stops the breath frames and frees the three players, music included. The manager is not
     * used afterwards.
     */
    fun release() {
        breathAnim?.cancel()
        musicPlayer.release()
        mDownPlayer.release()
        mUpPlayer.release()
    }

    /**
     * Same lookup and casts as setImageResWithBg, but returns the view instead of changing it.
     */
    fun getImageFromIndex(index: Int, childIndex: Int): AppCompatImageView {
        val frameLayout = fl.getChildAt(index) as FrameLayout
        val imageView = frameLayout.getChildAt(childIndex) as AppCompatImageView
        return imageView
    }
}
