/*
 * Tests MainAct's clock, its sound buttons and its navigation. The clock is a 15 by 29 grid of dot
 * cells that shows HH:mm and is rebuilt every second. The centre row holds eight sound buttons,
 * and the touch listener of each holds a ClickManager with players for the down sound, the up
 * sound and a looping music track. The side buttons open other screens, and each close button
 * finishes its screen. Helpers reach private players by reflection and compare drawables by
 * resource name. Button frames move with the main looper clock advanced by TestSupport.idle, while
 * a second press of the same button needs real time to pass first.
 */
package com.tordatix.coin

import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.tordatix.basic.AppConfig
import com.tordatix.coin.constant.IconHelper
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.act.SettingAct
import com.tordatix.coin.ui.act.SortAct
import com.tordatix.coin.utils.ClickManager
import com.tordatix.coin.utils.PlayerUtil
import com.tordatix.coin.vm.ShareVM
import com.tordatix.ktx.spPutBoolean
import com.tordatix.ktx.spPutString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The clock, the sound buttons and the navigation of the main screen. */
@RunWith(RobolectricTestRunner::class)
class MainActTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow vibrator records the length of the last vibration, and the tests read it.
     */
    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))

    @Before
    fun setUp() = TestSupport.reset()

    @Test
    fun clockShowsTheCurrentTimeAsDotsRedrawnEverySecondWithTheScreenKeptOn() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup()
        val act = main.get()
        val grid = act.binding.gridLayout
        // The main screen sets FLAG_KEEP_SCREEN_ON on its window, so the screen stays on while it
        // is open.
        assertTrue(act.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        // The app reads the wall clock: compare one redraw whose minute did not change meanwhile.
        var time: String
        var lit: Set<Pair<Int, Int>>
        do {
            time = now()
            TestSupport.idle(1000)
            // Cells are numbered row by row with 29 columns, so child 120 maps to (120 / 29, 120 %
            // 29) = (4, 4).
            lit = (0 until grid.childCount).filter { TestSupport.resName(grid.getChildAt(it) as ImageView) == "hb_hole_highlight" }
                .map { it / 29 to it % 29 }.toSet()
        } while (time != now())
        assertEquals(expectedDots(time), lit)

        val cell = grid.getChildAt(0)
        TestSupport.idle(1000)
        // Each redraw replaces the child views instead of updating them, so after a second the
        // first cell is a new object, while the count stays at 435.
        assertNotSame(cell, grid.getChildAt(0))
        assertEquals(15 * 29, grid.childCount)

        // a closed main screen no longer redraws its clock
        main.pause().stop().destroy()
        val last = grid.getChildAt(0)
        TestSupport.idle(2000)
        // After destroy, the same child stays in place for two more seconds, so the clock has
        // stopped redrawing.
        assertSame(last, grid.getChildAt(0))
    }

    @Test
    fun pressingUnlockedIconsLightsEachWithItsLoopingMusicAndPressingAgainTurnsItOff() {
        TestSupport.startBackend()
        // The flag key ends in the icon's name, and the saved order "[30]" puts icon 30 first,
        // whose clickIcon is checked below as "wind".
        spPutBoolean("sp_constant.FREE_INDEX风声", true) // unlocked by an ad, sorted first
        spPutString("sp_constant.KEY_SORT", "[30]")
        val act = Robolectric.buildActivity(MainAct::class.java).setup().get()
        val icons = IconHelper.sortList
        (0 until 8).forEach { assertEquals("${icons[it].clickIcon}_normal_to_pressed_0", layer(act, it, 1)) }
        val item = act.binding.llCenter.getChildAt(0)
        val name = icons[0].clickIcon
        assertEquals("wind", name)

        touch(item, MotionEvent.ACTION_DOWN)
        // Touching down vibrates for 20 ms and starts the down sound from the assets.
        assertEquals(20, vibrator.milliseconds)
        assertPlays(player(item, "mDownPlayer"), "normal/hb_button_touch_down.mp3")
        TestSupport.idle(200)
        // 200 ms after the touch, the base layer is at frame 10 and the icon layer shows
        // longpressed_to_light_10.
        assertEquals("normal_10", layer(act, 0, 0))
        assertEquals("${name}_longpressed_to_light_10", layer(act, 0, 1))

        touch(item, MotionEvent.ACTION_UP)
        TestSupport.idle(1000)
        // After release, the base layer goes back to normal_0 and the icon layer cycles through
        // its breath frames.
        assertEquals("normal_0", layer(act, 0, 0))
        assertTrue(layer(act, 0, 1), layer(act, 0, 1).startsWith("${name}_breath_"))
        assertPlays(player(item, "mUpPlayer"), "normal/hb_button_touch_up.mp3")
        val music = assertMusicPlays(item, name)

        val other = act.binding.llCenter.getChildAt(1)
        // A second icon can play at the same time; the first one's music keeps playing.
        press(other)
        val otherMusic = assertMusicPlays(other, icons[1].clickIcon)
        assertPlaying(music)

        Thread.sleep(600) // the press debounce reads the wall clock
        press(item)
        // A second press of the same icon turns it off: its icon goes back to frame 0 and its
        // music stops being ready to play, while the other icon keeps looping.
        assertEquals("${name}_normal_to_pressed_0", layer(act, 0, 1))
        assertFalse(music.playWhenReady)
        assertPlaying(otherMusic) // looped
    }

    @Test
    fun everySoundHasEveryFrameItsButtonLooksUp() {
        val resources = app.resources
        for (icon in IconHelper.sortList) {
            // Each sound needs frames 0 to 10 for its three transitions and 0 to 59 for breathing;
            // getIdentifier returns 0 for a missing drawable, and the failure message names the
            // frame.
            for ((kind, last) in listOf("normal_to_pressed_" to 10, "highlight_to_pressed_" to 10, "longpressed_to_light_" to 10, "breath_" to 59)) {
                (0..last).forEach {
                    val frame = "${icon.clickIcon}_$kind$it"
                    assertNotEquals(frame, 0, resources.getIdentifier(frame, "drawable", app.packageName))
                }
            }
        }
    }

    @Test
    fun aLitIconCanStillBeTurnedOffAfterAnotherScreenWasShownOverTheMainScreen() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup()
        val item = main.get().binding.llCenter.getChildAt(0)
        press(item)
        val music = player(item, "musicPlayer")
        assertTrue(music.playWhenReady)

        // The full round trip through the lifecycle mimics another screen covering the main one;
        // afterwards the same item must still turn off.
        main.pause().stop().restart().start().resume()
        Thread.sleep(600)
        press(item)
        assertEquals("${IconHelper.sortList[0].clickIcon}_normal_to_pressed_0", layer(main.get(), 0, 1))
        // Whether or not the item now holds a new player, neither the old player nor the current
        // one may keep playing.
        assertFalse(music.playWhenReady || player(item, "musicPlayer").playWhenReady)
    }

    @Test
    fun theBackKeyStopsALitIconsMusicAndAReopenedMainScreenPlaysItAfresh() {
        TestSupport.startBackend()
        val main = Robolectric.buildActivity(MainAct::class.java).setup()
        // Item 6 in the default order is the coffee sound.
        val item = main.get().binding.llCenter.getChildAt(6)
        press(item)
        val music = assertMusicPlays(item, "coffee")

        main.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(main.get().isFinishing)
        main.pause().stop().destroy()
        TestSupport.idle(2000)
        // Going back finishes the screen, and destroying it leaves the lit icon's music stopped.
        assertFalse(music.isPlaying)

        val again = Robolectric.buildActivity(MainAct::class.java).setup().get()
        // A reopened main screen starts with every icon unlit.
        assertEquals("coffee_normal_to_pressed_0", layer(again, 6, 1))
        val newItem = again.binding.llCenter.getChildAt(6)
        press(newItem)
        val newMusic = assertMusicPlays(newItem, "coffee")
        assertFalse(music.isPlaying)
        Thread.sleep(600) // the press debounce reads the wall clock
        press(newItem)
        assertFalse(newMusic.isPlaying)
    }

    @Test
    fun withVibrationAndSoundSwitchedOffAPressIsSilentButStillLightsTheIcon() {
        // With both switches off, a press gives no vibration and loads no down or up sound, yet
        // the icon still lights and breathes.
        ShareVM.clickEnable.value = false
        ShareVM.musicEnable.value = false
        val act = Robolectric.buildActivity(MainAct::class.java).setup().get()
        val item = act.binding.llCenter.getChildAt(0)

        press(item)
        assertEquals(0, vibrator.milliseconds)
        assertNull(player(item, "mDownPlayer").currentMediaItem)
        assertNull(player(item, "mUpPlayer").currentMediaItem)
        assertTrue(layer(act, 0, 1).startsWith("${IconHelper.sortList[0].clickIcon}_breath_"))
    }

    @Test
    fun aLockedIconInTheCentreRowOpensBuyActWithoutPlaying() {
        // The saved order "[8]" moves icon 8 into the first slot of the centre row.
        spPutString("sp_constant.KEY_SORT", "[8]") // the ninth icon, locked for a non-VIP user
        val act = Robolectric.buildActivity(MainAct::class.java).setup().get()
        assertEquals("${IconHelper.sortList[0].clickIcon}_normal_to_pressed_0", layer(act, 0, 1))
        val item = act.binding.llCenter.getChildAt(0)

        press(item)
        // Pressing it starts BuyAct, with no vibration, no change to the base layer and no music
        // loaded.
        assertEquals(BuyAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(0, vibrator.milliseconds)
        assertEquals("normal_0", layer(act, 0, 0))
        assertNull(player(item, "musicPlayer").currentMediaItem)
    }

    @Test
    fun sideButtonsOpenSortAndSettingsAndEveryCloseButtonFinishesItsScreen() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        // The left button opens SortAct and the right one opens SettingAct, and each swaps between
        // its pressed and normal images.
        val sortIntent = pressSideButton(main.binding.imgLeft, "hb_setting_highlight", "hb_setting_normal")
        assertEquals(SortAct::class.java.name, sortIntent.component!!.className)
        val settingIntent = pressSideButton(main.binding.imgRight, "hb_timer_setting_selected", "hb_timer_setting_normal")
        assertEquals(SettingAct::class.java.name, settingIntent.component!!.className)

        val sort = Robolectric.buildActivity(SortAct::class.java, sortIntent).setup().get()
        val setting = Robolectric.buildActivity(SettingAct::class.java, settingIntent).setup().get()
        val buy = Robolectric.buildActivity(BuyAct::class.java).setup().get()
        // Each close button responds to a touch down and up rather than a click, and finishes its
        // own screen.
        for ((act, close) in listOf(sort to sort.binding.closeImage, setting to setting.binding.closeImage, buy to buy.binding.closeView)) {
            touch(close, MotionEvent.ACTION_DOWN)
            touch(close, MotionEvent.ACTION_UP)
            TestSupport.idle(100)
            assertTrue(act.javaClass.simpleName, act.isFinishing)
        }
    }

    /** Presses a TouchManager button: pressed image and sound at once, its action 100 ms after release. */
    private fun pressSideButton(button: ImageView, pressed: String, normal: String): android.content.Intent {
        touch(button, MotionEvent.ACTION_DOWN)
        assertEquals(pressed, TestSupport.resName(button))
        // mMyPlayer is a private static field of PlayerUtil, so it is read by reflection with a
        // null receiver.
        assertPlays(PlayerUtil::class.java.getDeclaredField("mMyPlayer").also { it.isAccessible = true }.get(null) as ExoPlayer,
            "normal/hb_button_touch_down_light.mp3")
        touch(button, MotionEvent.ACTION_UP)
        // Nothing starts on release; the new screen is started only after 100 ms.
        assertNull(shadowOf(app).peekNextStartedActivity())
        TestSupport.idle(100)
        assertEquals(normal, TestSupport.resName(button))
        return shadowOf(app).nextStartedActivity
    }

    /**
     * now() formats the wall-clock time as HH:mm in the default locale, the same time the clock
     * grid is compared with.
     */
    private fun now() = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())

    /** The lit cells of HH:mm: 5x3 glyphs from grid row 4, columns 5, 9, 13 (colon), 17 and 21. */
    private fun expectedDots(time: String): Set<Pair<Int, Int>> {
        // Each glyph is five rows of three cells, the rows separated by spaces, with # for a lit
        // cell.
        val glyphs = mapOf(
            '0' to "### #.# #.# #.# ###", '1' to ".#. ##. .#. .#. .#.", '2' to "### ..# ### #.. ###",
            '3' to "### ..# ### ..# ###", '4' to "#.# #.# ### ..# ..#", '5' to "### #.. ### ..# ###",
            '6' to "### #.. ### #.# ###", '7' to "### ..# .#. .#. .#.", '8' to "### #.# .#. #.# ###",
            '9' to "### #.# .## ..# ###", ':' to "... .#. ... .#. ...",
        )
        // Character i starts at column 5 + 4i, and glyph row r lands on grid row 4 + r. For
        // "12:34", the characters sit at columns 5, 9, 13, 17 and 21, and the top middle cell of
        // '1' is (4, 6).
        return time.withIndex().flatMap { (i, c) ->
            glyphs.getValue(c).split(" ").withIndex().flatMap { (r, row) ->
                row.withIndex().filter { it.value == '#' }.map { 4 + r to 5 + 4 * i + it.index }
            }
        }.toSet()
    }

    /** A press and release of a sound button, then the second its frames and sounds take. */
    private fun press(item: View) {
        touch(item, MotionEvent.ACTION_DOWN)
        touch(item, MotionEvent.ACTION_UP)
        TestSupport.idle(1000)
    }

    private fun touch(view: View, action: Int) {
        // Both event times come from uptimeMillis, which is the clock Robolectric advances when
        // the looper idles.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 0f, 0f, 0))
    }


    /** The drawable of one layer (0 the base, 1 the icon) of a centre-row item. */
    private fun layer(act: MainAct, index: Int, child: Int) =
        TestSupport.resName((act.binding.llCenter.getChildAt(index) as FrameLayout).getChildAt(child) as ImageView)

    /** One of the players of the ClickManager that the item's touch listener holds. */
    private fun player(item: View, field: String): ExoPlayer {
        // The ClickManager is found as the listener's field whose type is ClickManager, whatever
        // that field is named.
        val listener = shadowOf(item).onTouchListener
        val manager = listener.javaClass.declaredFields.first { it.type == ClickManager::class.java }
            .also { it.isAccessible = true }.get(listener)
        return ClickManager::class.java.getDeclaredField(field).also { it.isAccessible = true }.get(manager) as ExoPlayer
    }

    /** The item's music: the icon's loop from the music's server on this machine, playing, repeated. */
    private fun assertMusicPlays(item: View, name: String): ExoPlayer {
        val music = player(item, "musicPlayer")
        assertPlaying(music)
        // The music URI is musicUrl, then a percent-encoded folder segment, then the icon's name
        // with .mp3.
        assertEquals("${AppConfig.musicUrl}%E8%8A%B1%E7%99%BD/$name.mp3", music.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(AppConfig.musicUrl.startsWith("http://localhost:"))
        // REPEAT_MODE_ONE repeats the one track, so the music loops until it is turned off.
        assertEquals(Player.REPEAT_MODE_ONE, music.repeatMode)
        return music
    }

    /** The player's thread runs by the main looper's clock: lets it run until the player plays. */
    private fun assertPlaying(player: ExoPlayer) = TestSupport.waitFor {
        // Each check advances the looper 10 ms, giving the player's thread time to reach the
        // playing state.
        TestSupport.idle(10)
        player.isPlaying
    }

    private fun assertPlays(player: ExoPlayer, asset: String) {
        // If no media item is set, the safe call gives null and toString gives "null", so the
        // comparison fails instead of throwing.
        assertEquals("file:///android_asset/$asset", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.playWhenReady)
    }
}
