/*
 * Tests SettingAct's ViewPager of IconFg pages. The 31 icons of IconHelper.sortList are split
 * eight to a page over four pages and laid out four to a row in each grid. An indicator below
 * lights the dot of the current page. A locked icon can be unlocked in two ways: a store review
 * when AppConfig.isFreeWithGood is set, or a rewarded ad shown in AdAct. Both the unlock flags and
 * the saved sort order are stored in the "sp_constant" preferences. The class uses native graphics
 * so that drawing the indicator into a bitmap gives real pixels for dots() to read.
 */
package com.tordatix.coin

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.basic.AppConfig
import com.tordatix.coin.constant.IconHelper
import com.tordatix.coin.databinding.DialogTagDeleteBinding
import com.tordatix.coin.databinding.ItemIconBindingImpl
import com.tordatix.coin.ui.act.SettingAct
import com.tordatix.coin.ui.fg.IconFg
import com.tordatix.topon.AdAct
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** SettingAct's banner of icon pages, its indicator, and unlocking a locked icon. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IconPageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These are the preferences file the app reads: KEY_SORT holds the order, and FREE_INDEX
     * followed by an icon's name holds that icon's unlock flag.
     */
    private val sp get() = app.getSharedPreferences("sp_constant", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        TestSupport.reset()
        // This moves the main looper's clock forward by 1000 ms before any screen is opened.
        TestSupport.idle(1000)
    }

    private fun open(): ActivityController<SettingAct> =
        Robolectric.buildActivity(SettingAct::class.java).setup().also { TestSupport.idle() }

    /** Shows the page at position and gives its grid. */
    private fun page(act: SettingAct, position: Int): RecyclerView {
        // Passing false switches the page without animation, and the idle lets the fragment for
        // that page be created.
        act.binding.viewPager.setCurrentItem(position, false)
        TestSupport.idle()
        // FragmentStateAdapter tags each fragment "f" plus its item id, which here is the
        // position, so page 2 is found under "f2".
        val fg = act.supportFragmentManager.findFragmentByTag("f$position") as IconFg
        return fg.binding.recyclerView
    }

    private fun item(grid: RecyclerView, index: Int): ItemIconBindingImpl =
        DataBindingUtil.getBinding(grid.findViewHolderForAdapterPosition(index)!!.itemView)!!

    private fun names(grid: RecyclerView) = (0 until grid.adapter!!.itemCount).map { item(grid, it).nameText.text.toString() }

    /** The dots' colours, left to right, read from the indicator drawn onto a bitmap. */
    private fun dots(act: SettingAct): List<Int> {
        val view = act.binding.indicatorView
        // The bitmap takes the indicator's laid-out size, so the view must already be measured.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val y = view.height / 2
        val runs = mutableListOf<IntRange>()
        var start = -1
        // The scan runs along the middle row of pixels, where any non-transparent pixel counts as
        // ink. x goes one past the width so that a dot touching the right edge still closes its
        // run. For example, ink at x 0..9 and 20..29 gives the runs 0 until 10 and 20 until 30.
        for (x in 0..view.width) {
            val ink = x < view.width && Color.alpha(bitmap.getPixel(x, y)) != 0
            if (ink && start < 0) start = x
            if (!ink && start >= 0) {
                runs += start until x
                start = -1
            }
        }
        // Each dot's colour is sampled at the centre of its run; for the run 0..9 that is x 4,
        // since (0 + 9) / 2 = 4.
        return runs.map { bitmap.getPixel((it.first + it.last) / 2, y) }
    }

    /**
     * The lit dot has this colour, and the tests expect Color.BLACK for every other dot.
     */
    private val lit = Color.parseColor("#62606F")

    @Test
    fun bannerPagesTheSortedIconsFourToARowAndTheDotsFollow() {
        // the order SortAct saved: last icon first
        sp.edit().putString("sp_constant.KEY_SORT", (30 downTo 0).joinToString(",", "[", "]")).apply()
        val sorted = IconHelper.sortList
        val act = open().get()
        // 31 icons at eight per page make four pages, and the last page holds seven (24..30).
        assertEquals(4, act.binding.viewPager.adapter!!.itemCount)
        assertEquals(listOf(lit, Color.BLACK, Color.BLACK, Color.BLACK), dots(act))

        val ranges = listOf(0..7, 8..15, 16..23, 24..30)
        ranges.forEachIndexed { position, range ->
            val grid = page(act, position)
            assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
            assertEquals(sorted.slice(range).map { it.name }, names(grid))
            // Only the dot whose index matches the current page has the lit colour.
            assertEquals(List(4) { if (it == position) lit else Color.BLACK }, dots(act))
            // unlocked icons show their lit image, locked ones their unlit one
            assertEquals(sorted.slice(range).map { if (it.isVip) it.selectIcon else it.normalIcon },
                (0 until grid.adapter!!.itemCount).map { shadowOf(item(grid, it).image.drawable).createdFromResId })
        }
    }


    @Test
    fun aRecreatedScreenShowsEachPageAtItsPositionAgain() {
        val screen = open()
        page(screen.get(), 2)
        // recreate rebuilds the activity and its fragments, and page 2 must still hold icons
        // 16..23 afterwards.
        val act = screen.recreate().get()
        TestSupport.idle()
        assertEquals(IconHelper.sortList.slice(16..23).map { it.name }, names(page(act, 2)))
    }

    @Test
    fun fiveStarReviewUnlocksALockedIconOnReturnFromTheStore() {
        // With this flag set, tapping a locked icon offers a review unlock in a dialog; the ad
        // test leaves it unset and gets an ad instead.
        AppConfig.isFreeWithGood = true
        val controller = open()
        // No order is saved in this test, so index 8 is the first icon of page 1. The test treats
        // isVip false as locked.
        val locked = IconHelper.sortList[8]
        assertFalse(locked.isVip)
        item(page(controller.get(), 1), 0).image.performClick()
        val dialog = TestSupport.tagDialog()
        assertEquals("好评解锁", dialog.titleText.text.toString())
        assertEquals("五星好评解锁白噪音【${locked.name}】", dialog.contentText.text.toString())
        assertEquals("解锁", dialog.actionText.text.toString())
        dialog.actionText.performClick()
        TestSupport.idle()
        // The review opens the store's details page for this app's package through ACTION_VIEW.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        // No toast shows yet, because the unlock happens only when the user comes back from the
        // store.
        assertNull(ShadowToast.getTextOfLatestToast())

        // the user leaves for the store and comes back
        controller.pause().stop()
        TestSupport.idle()
        // Coming back to the screen through restart and resume is what grants the unlock.
        controller.restart().resume()
        TestSupport.idle()
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast())
        assertTrue(sp.getBoolean("sp_constant.FREE_INDEX" + locked.name, false))
        // sortList now reports the icon as unlocked, from the stored flag.
        assertTrue(IconHelper.sortList[8].isVip)

        // now unlocked, the icon ignores taps
        ShadowToast.reset()
        item(page(controller.get(), 1), 0).image.performClick()
        TestSupport.idle()
        // The latest dialog is still the one that was dismissed, so the tap opened no new dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rewardedAdUnlocksALockedIconThatShowsUnlockedOnceTheAdCloses() {
        val controller = open()
        // A free icon starts nothing, even after 5 seconds.
        item(page(controller.get(), 0), 0).image.performClick() // a free icon
        TestSupport.idle(5000)
        assertNull(shadowOf(app).nextStartedActivity)

        // Index 30 in the default order is on page 3 at position 6, since 24 + 6 = 30.
        val locked = IconHelper.sortList[30]
        assertEquals(locked.normalIcon, shadowOf(item(page(controller.get(), 3), 6).image.drawable).createdFromResId)
        item(page(controller.get(), 3), 6).image.performClick()
        TestSupport.idle(1000) // loaded: the ad network's screen opens over SettingAct
        val ad = Robolectric.buildActivity(AdAct::class.java, shadowOf(app).nextStartedActivity)
        // SettingAct is paused the way it would be with the ad screen on top of it.
        controller.pause()
        ad.setup()
        // The unlock toast waits for the reward, so none shows while the ad is still playing.
        assertNull(ShadowToast.getTextOfLatestToast())
        TestSupport.idle(3000) // watched: the reward, then the ad closes
        assertTrue(ad.get().isFinishing)
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast())
        assertTrue(sp.getBoolean("sp_constant.FREE_INDEX" + locked.name, false))
        // After resume, the grid shows the icon's selectIcon, which is the lit image.
        controller.resume()
        TestSupport.idle()
        val unlocked = item(page(controller.get(), 3), 6)
        assertEquals(locked.selectIcon, shadowOf(unlocked.image.drawable).createdFromResId)

        unlocked.image.performClick()
        TestSupport.idle(5000)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
