/*
 * Tests SplashAct, the launcher: the privacy consent dialog on first launch, what agreeing or
 * refusing does, and which activities open after it. Each test resets the shared state, launches
 * the splash with Robolectric and reads the latest dialog through ShadowDialog. started() drains
 * the application's queue of started intents, so each call sees only what started since the call
 * before it. Rewarded ads are checked by calling BasicUtil.adReward and counting AdAct starts.
 * Preloaded ad state outlives a single test, so the tests first use up any ad an earlier test
 * preloaded.
 */
package com.tordatix.coin

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.LoginUtil
import com.tordatix.basic.AppConfig
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.act.SplashAct
import com.tordatix.ktx.adReward
import com.tordatix.ktx.spPutBoolean
import com.tordatix.ktx.spPutString
import com.tordatix.login.LoginAct
import com.tordatix.topon.AdAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.rainy.base.R as BaseR

/** The launcher splash, its first-launch privacy consent and the way on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() = TestSupport.reset()

    /**
     * setup() runs create through resume, so the consent dialog, or the started activities, are
     * already there when this returns.
     */
    private fun launch() = Robolectric.buildActivity(SplashAct::class.java).setup().get()

    /** The activities started since the last call, in order. */
    private fun started(): List<String> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .map { it.component!!.className }.toList().reversed()

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun firstLaunchAsksConsentThenOpensMainAndLogin() {
        val splash = launch()
        // The splash icon is drawn as a RoundedBitmapDrawable with a real bitmap behind it.
        val icon = splash.findViewById<ImageView>(R.id.img)!!.drawable as RoundedBitmapDrawable
        assertNotNull(icon.bitmap)
        assertNotNull(splash.findViewById<View>(R.id.fl))
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        val text = consent.findViewById<TextView>(BaseR.id.tv_dialog_privacy_content)!!.text.toString()
        // The text is passed as the failure message so a mismatch shows it, and both agreement
        // titles must be in it.
        assertTrue(text, "《用户协议》" in text && "《隐私政策》" in text)
        // Nothing starts while the consent is still open.
        assertEquals(emptyList<String>(), started())

        consent.click(BaseR.id.tv_dialog_privacy_agree)
        assertFalse(consent.isShowing)
        // With no account saved after reset, LoginAct opens after MainAct, in that order.
        assertEquals(listOf(MainAct::class.java.name, LoginAct::class.java.name), started())
        assertTrue(splash.isFinishing)

        // The consent is remembered: a second launch goes on at once.
        val again = launch()
        // The same dialog is still the latest one, so the second launch created no new consent
        // dialog.
        assertSame(consent, ShadowDialog.getLatestDialog())
        assertEquals(listOf(MainAct::class.java.name, LoginAct::class.java.name), started())
        assertTrue(again.isFinishing)
        // The rewarded ad is preloaded 15 s later: it then shows at once (one an earlier test
        // preloaded is used up first).
        BasicUtil.adReward(splash) {}
        TestSupport.idle(15_000)
        BasicUtil.adReward(splash) {}
        TestSupport.idle()
        assertEquals(listOf(AdAct::class.java.name, AdAct::class.java.name), started())
    }

    @Test
    fun refusingClosesTheSplashAndAsksAgainNextLaunch() {
        val splash = launch()
        val consent = ShadowDialog.getLatestDialog()
        // This id is the refuse button: it dismisses the dialog and closes the splash.
        consent.click(BaseR.id.tv_dialog_privacy_refresh)
        assertFalse(consent.isShowing)
        assertTrue(splash.isFinishing)
        // Twenty seconds of clock prove that nothing is started later either.
        TestSupport.idle(20_000)
        assertEquals(emptyList<String>(), started())

        launch()
        val asked = ShadowDialog.getLatestDialog()
        // Refusing is not remembered: the next launch shows a new consent dialog.
        assertTrue(asked !== consent && asked.isShowing)
    }

    @Test
    fun signedInPureLaunchOpensOnlyMainAndPreloadsNoAd() {
        // Stored consent plus a saved account means no dialog and no LoginAct; isPure also turns
        // off the rewarded preload.
        spPutBoolean("sp_constant.PRIVACY_AGREED", true)
        spPutString(LoginUtil.KEY_ACCOUNT, "wx_test")
        AppConfig.isPure = true
        val splash = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(listOf(MainAct::class.java.name), started())
        assertTrue(splash.isFinishing)
        // A rewarded ad an earlier test preloaded is used up first.
        BasicUtil.adReward(splash) {}
        // The ad left over from an earlier test shows within this 15 s window.
        TestSupport.idle(15_000)
        assertEquals(listOf(AdAct::class.java.name), started())
        // Nothing was preloaded: the ad is loaded first (1 s) and only then shows.
        BasicUtil.adReward(splash) {}
        TestSupport.idle()
        assertEquals(emptyList<String>(), started())
        // The ad loads on demand in 1 s, and AdAct starts only then.
        TestSupport.idle(1_000)
        assertEquals(listOf(AdAct::class.java.name), started())
    }
}
