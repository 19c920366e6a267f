// Stand-in for the TopOn ad network's full-screen ad screen: an interstitial or rewarded ad shows in
// its own activity, as the network shows it, so the screen under it pauses and resumes. A rewarded
// ad's reward is granted before the screen closes.
package com.tordatix.topon

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import com.tordatix.utils.runUIThread

class AdAct : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TopOnManager.adView(this, intent.getIntExtra(KEY_COLOR, Color.BLACK)))
        runUIThread(TopOnManager.SHOW_MILLIS) {
            TopOnManager.adShown()
            finish()
        }
    }

    companion object {
        const val KEY_COLOR = "color"
    }
}
