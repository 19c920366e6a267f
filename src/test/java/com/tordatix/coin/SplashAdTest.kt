/*
 * Tests the splash-ad path of BaseChinaSplashAct through AdSplashAct, a small subclass that shows
 * the ad in the layout's fl container and opens MainAct when the base class calls goToMain. Each
 * test resets the shared state and marks privacy as agreed. It then launches the splash with
 * Robolectric and moves the main looper clock forward by exact milliseconds, to find the moment
 * MainAct starts or the splash finishes. The case under test is picked by the ad unit put in
 * AppConfig.topOn.splash, by AppConfig.isAdSplash2 and by the host.start extra.
 */
package com.tordatix.coin

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.tordatix.base.view.act.BaseChinaSplashAct
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.basic.AppConfig
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.ktx.spPutBoolean
import com.tordatix.utils.startAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A splash that shows its ad, written as an app using BaseChinaSplashAct writes one. */
class AdSplashAct : BaseChinaSplashAct() {
    override fun getLayoutId() = R.layout.act_splash
    /**
     * The tests read this container back as splash.adSplash and count its children to see whether
     * an ad view is in it.
     */
    override fun getAdSplash(): ViewGroup = findViewById(R.id.fl)
    override fun isSkipAd() = false
    /**
     * Finishing right after starting MainAct lets the tests check both the started activity and
     * isFinishing.
     */
    override fun goToMain() {
        startAct(MainAct::class.java)
        finish()
    }
}

/** The splash ad path of BaseChinaSplashAct. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {

    @Before
    fun setUp() {
        TestSupport.reset()
        // With consent stored, the splash goes straight on to the ad and shows no privacy dialog.
        spPutBoolean("sp_constant.PRIVACY_AGREED", true)
    }

    /**
     * setup() runs create through resume, so the ad has already been requested when this returns.
     */
    private fun launch(hostStart: Boolean = false): AdSplashAct {
        val intent = Intent(RuntimeEnvironment.getApplication(), AdSplashAct::class.java)
        if (hostStart) intent.putExtra("host.start", true)
        return Robolectric.buildActivity(AdSplashAct::class.java, intent).setup().get()
    }

    /** The next activity started, or null. */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun adShowsInTheContainerThenMainOpens() {
        val splash = launch()
        val container = splash.adSplash
        assertEquals(1, container.childCount)
        // The ad stays up for 3000 ms: nothing has started at 2999 ms, and MainAct starts at the
        // 3000th.
        TestSupport.idle(2_999)
        assertNull(started())
        TestSupport.idle(1)
        assertEquals(MainAct::class.java.name, started())
        assertTrue(splash.isFinishing)
        // The ad view is taken out of the container once MainAct opens.
        assertEquals(0, container.childCount)
    }

    @Test
    fun failedAdOpensMainAtOnce() {
        // With this unit, MainAct is already started during setup, with no clock advance.
        AppConfig.topOn.splash = "b_unserved"
        val splash = launch()
        assertEquals(MainAct::class.java.name, started())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun timedOutAdIsAskedFourTimesThenMainOpens() {
        AppConfig.topOn.splash = "b_splash_slow"
        val splash = launch()
        // Each ask times out after 5 s: the first and three retries take 20 s.
        TestSupport.idle(19_999)
        assertNull(started())
        assertFalse(splash.isFinishing)
        // MainAct starts at exactly 20000 ms, when the fourth ask runs out.
        TestSupport.idle(1)
        assertEquals(MainAct::class.java.name, started())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun doubleSplashShowsASecondAdBeforeMain() {
        // The first ad shows for 3 s, the container is then hidden and emptied for 1 s, and a
        // second 3 s ad follows, so MainAct starts at 7000 ms.
        AppConfig.isAdSplash2 = true
        val splash = launch()
        val container = splash.adSplash
        TestSupport.idle(3_000)
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
        TestSupport.idle(1_000)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(1, container.childCount)
        TestSupport.idle(2_999)
        assertNull(started())
        assertFalse(splash.isFinishing)
        TestSupport.idle(1)
        assertEquals(MainAct::class.java.name, started())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun hostStartSplashFinishesWithoutMain() {
        // With host.start, the splash finishes after its 3 s ad, starts nothing and sets
        // adInsertFromHot to true.
        val shown = launch(hostStart = true)
        TestSupport.idle(3_000)
        assertTrue(shown.isFinishing)
        assertNull(started())
        assertTrue(CommonShareVM.adInsertFromHot.value!!)

        // The flag is cleared here so that the false read at the end shows the timed-out launch
        // left it alone.
        CommonShareVM.adInsertFromHot.value = false
        AppConfig.topOn.splash = "b_splash_slow"
        val timedOut = launch(hostStart = true)
        // Here the splash finishes after a single 5 s timeout, not after four asks; the further 20
        // s show that nothing is started later.
        TestSupport.idle(4_999)
        assertFalse(timedOut.isFinishing)
        TestSupport.idle(1)
        assertTrue(timedOut.isFinishing)
        TestSupport.idle(20_000)
        assertNull(started())
        assertFalse(CommonShareVM.adInsertFromHot.value!!)
    }
}
