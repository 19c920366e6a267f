package com.tordatix.coin.utils

import android.net.Uri

import com.google.android.exoplayer2.o00oO0o_2
import com.google.android.exoplayer2.o0O000O
import com.tordatix.coin.vm.ShareVM
import com.tordatix.utils.Utils

/**
 * One player is shared by every caller of playButton.
 */
object PlayerUtil {
    private var mMyPlayer: o00oO0o_2 =
        o00oO0o_2.OooO0OO_2(Utils.app).OooOo0o()

    /**
     * name is a path under assets, e.g. "normal/hb_button_touch_down_light.mp3". Only an explicit
     * false in musicEnable skips it.
     */
    fun playButton(name: String) {
        if(ShareVM.musicEnable.value==false){
            return
        }
        val mediaItem: o0O000O =
            o0O000O.OooO0Oo(Uri.parse("file:///android_asset/${name}"))
        mMyPlayer.o00000oo(mediaItem)
        mMyPlayer.prepare()
        // 播放音频
        mMyPlayer.play()
    }
}
