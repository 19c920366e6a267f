/*
 * Plays one-shot sounds from the app's assets on a single shared player, so each call replaces
 * whatever was playing; nothing plays when ShareVM.musicEnable is false, while a null value still
 * plays.
 */
package com.tordatix.coin.utils

import android.net.Uri

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.tordatix.coin.vm.ShareVM
import com.tordatix.utils.Utils

object PlayerUtil {
    private var mMyPlayer: ExoPlayer =
        ExoPlayer.Builder(Utils.app).build()

    fun playButton(name: String) {
        if(ShareVM.musicEnable.value==false){
            return
        }
        val mediaItem: MediaItem =
            MediaItem.fromUri(Uri.parse("file:///android_asset/${name}"))
        mMyPlayer.setMediaItem(mediaItem)
        mMyPlayer.prepare()
        // 播放音频
        mMyPlayer.play()
    }
}
