/*
 * Tests SettingAct's vibration and sound switches, its account card bound to CommonUserVM, and its
 * rows, which open screens or send mail intents, or show dialogs or toasts. Switch state is kept
 * in ShareVM and in the "sp_constant" preferences, so a newly opened screen shows what an earlier
 * tap saved. The close button's vibration and sound show whether the switches are obeyed.
 * Clickable rows drop a repeat click that comes too soon, so row clicks go through tap(), while
 * the switches and image buttons get raw touch events through touch(). logIn sets VIP data on the
 * backend and signs the account in directly.
 */
package com.tordatix.coin

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Vibrator
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import com.contrarywind.view.WheelView
import com.google.android.exoplayer2.ExoPlayer
import com.tordatix.backend.BackendStub
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.LoginUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.coin.databinding.ActSettingBindingImpl
import com.tordatix.coin.databinding.DialogTagDeleteBinding
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.SettingAct
import com.tordatix.coin.ui.act.SortAct
import com.tordatix.coin.utils.PlayerUtil
import com.tordatix.coin.vm.ShareVM
import com.tordatix.login.LoginAct
import com.tordatix.utils.WebAct
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The switches, the account card and the setting rows of SettingAct. */
@RunWith(RobolectricTestRunner::class)
class SettingActTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val sp get() = app.getSharedPreferences("sp_constant", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        TestSupport.reset()
        // the clock starts near zero: move it past the throttled rows' first 500 ms
        TestSupport.idle(1000)
    }

    private fun openController(): ActivityController<SettingAct> =
        Robolectric.buildActivity(SettingAct::class.java).setup().also { TestSupport.idle() }

    private fun open(): ActSettingBindingImpl = openController().get().binding as ActSettingBindingImpl

    /** A finger's tap: down and up at once (SwitchButton, TouchManager's image buttons). */
    private fun touch(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2f, 2f, 0))
        // Both events share downTime 0, with the up at eventTime 50 and both at (2, 2), inside the
        // view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 2f, 2f, 0))
        // Idling a second lets the toggle, the vibration and the button sounds all finish.
        TestSupport.idle(1000)
    }

    /** A click on a throttled row, the clock first moved past its 500 ms. */
    private fun tap(view: View) {
        TestSupport.idle(600)
        view.performClick()
        TestSupport.idle()
    }

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun logIn(account: String, vipType: Int = 0, vipExpire: String? = null) {
        TestSupport.startBackend()
        BackendStub.setVip(account, vipType, vipExpire)
        // active signs the account in without LoginAct, and a non-empty userId marks the end of
        // the sign-in.
        MainScope().launch { LoginUtil.active(account) }
        TestSupport.waitFor { !CommonUserVM.userId.value.isNullOrEmpty() }
    }

    /** The button-sound player PlayerUtil keeps; its media item shows which sound was asked for. */
    private val buttonPlayer: ExoPlayer
        get() = PlayerUtil::class.java.getDeclaredField("mMyPlayer").apply { isAccessible = true }.get(null) as ExoPlayer

    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))

    private companion object {
        // The close button plays this light up-sound when it is released.
        const val UP_SOUND = "file:///android_asset/normal/hb_button_touch_up_light.mp3"
    }

    // Switches
    @Test
    fun switchesPersistAndGateVibrationAndButtonSounds() {
        val b = open()
        assertTrue(b.vibrationSwitch.isChecked)
        assertTrue(b.soundSwitch.isChecked)
        // One tap turns off vibration only, and the change is saved under sp_constant.clickEnable.
        touch(b.vibrationSwitch) // vibration off
        assertEquals(false, ShareVM.clickEnable.value)
        assertEquals(true, ShareVM.musicEnable.value)
        assertFalse(sp.getBoolean("sp_constant.clickEnable", true))

        // A newly opened SettingAct reads the saved state, so its vibration switch starts off.
        var again = open()
        assertFalse(again.vibrationSwitch.isChecked)
        assertTrue(again.soundSwitch.isChecked)
        // Clearing the player first means any media item seen afterwards must come from the close
        // tap.
        buttonPlayer.clearMediaItems()
        touch(again.closeImage) // close: TouchManager vibrates and plays the button sounds
        // Vibration is off but sound is still on, so the close tap plays its sound without
        // vibrating.
        assertEquals(0L, vibrator.milliseconds)
        assertEquals(UP_SOUND, buttonPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())

        // These taps go to the first screen's switches, which still work while the second one is
        // open.
        touch(b.vibrationSwitch) // vibration on
        touch(b.soundSwitch) // sound off
        assertTrue(sp.getBoolean("sp_constant.clickEnable", false))
        assertFalse(sp.getBoolean("sp_constant.musicEnable", true))
        again = open()
        assertTrue(again.vibrationSwitch.isChecked)
        assertFalse(again.soundSwitch.isChecked)
        buttonPlayer.clearMediaItems()
        touch(again.closeImage)
        assertEquals(20L, vibrator.milliseconds)
        // With vibration back on and sound off, the close tap vibrates for 20 ms and queues no
        // sound.
        assertEquals(0, buttonPlayer.mediaItemCount)
    }

    // Account card
    @Test
    fun accountCardShowsTheSignedInUser() {
        logIn("wx_forever", vipType = 1)
        val b = open()
        assertTrue(CommonUserVM.userNickName.value!!.startsWith("用户"))
        assertEquals(CommonUserVM.userNickName.value, b.nicknameText.text.toString())
        assertEquals("ID: " + CommonUserVM.userId.value, b.userIdText.text.toString())
        assertEquals(R.mipmap.ic_drawer_user_heard_def, shadowOf(b.avatarImage.drawable).createdFromResId)
        // vipType 1 shows a fixed member status with no date, hides the VIP row and keeps the
        // audit and pure rows visible.
        assertEquals("尊享永久会员", b.vipStatusText.text.toString())
        assertEquals(View.GONE, b.vipRow.visibility)
        assertEquals(View.VISIBLE, b.auditRow.visibility)
        assertEquals(View.VISIBLE, b.pureText.visibility)
    }

    @Test
    fun vipLineShowsExpiryForOtherMembersAndUnlockPromptOtherwise() {
        CommonUserVM.vipType.value = 2
        CommonUserVM.vipExpire.value = "2027-06-30"
        val controller = openController()
        val b = controller.get().binding
        // Any other VIP type shows the expiry date taken from vipExpire.
        assertEquals("到期时间:2027-06-30", b.vipStatusText.text.toString())

        CommonUserVM.exit()
        // Pausing and resuming refreshes the status line after exit, but only a newly opened
        // screen shows the VIP row again.
        controller.pause().resume()
        assertEquals("解锁全部声音，以及全部功能", b.vipStatusText.text.toString())
        assertEquals(View.VISIBLE, open().vipRow.visibility)
    }

    @Test
    fun auditAndPureFlagsHideTheirRows() {
        // isAudit hides auditRow, and isPure hides pureText; each flag affects only its own row.
        AppConfig.isAudit = true
        var b = open()
        assertEquals(View.GONE, b.auditRow.visibility)
        assertEquals(View.VISIBLE, b.pureText.visibility)

        AppConfig.isAudit = false
        AppConfig.isPure = true
        b = open()
        assertEquals(View.VISIBLE, b.auditRow.visibility)
        assertEquals(View.GONE, b.pureText.visibility)
    }

    @Test
    fun cardFollowsTheUserWhileShown() {
        val b = open()
        // A real 8 by 8 PNG is written to disk so the avatar loader has a file it can decode.
        val png = File.createTempFile("head", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        CommonUserVM.userNickName.value = "小明"
        CommonUserVM.userId.value = "10086"
        CommonUserVM.userHead.value = png.toURI().toString()
        TestSupport.idle()
        assertEquals("小明", b.nicknameText.text.toString())
        assertEquals("ID: 10086", b.userIdText.text.toString())
        // The avatar loads asynchronously, and the loaded image is drawn as a circle.
        TestSupport.waitFor { b.avatarImage.drawable is RoundedBitmapDrawable }
        assertTrue((b.avatarImage.drawable as RoundedBitmapDrawable).isCircular)

        CommonUserVM.exit()
        TestSupport.idle()
        // After exit, the card falls back to its login prompt, an empty ID and the default avatar.
        assertEquals("点击登录", b.nicknameText.text.toString())
        assertEquals("ID: ", b.userIdText.text.toString())
        assertEquals(R.mipmap.ic_drawer_user_heard_def, shadowOf(b.avatarImage.drawable).createdFromResId)
    }

    // Setting rows
    @Test
    fun rowsOpenTheirScreens() {
        val b = open()
        // While logged out, the nickname and the avatar both open LoginAct.
        tap(b.nicknameText)
        assertEquals(LoginAct::class.java.name, started()!!.component!!.className)
        tap(b.avatarImage)
        assertEquals(LoginAct::class.java.name, started()!!.component!!.className)
        tap(b.vipRow)
        assertEquals(BuyAct::class.java.name, started()!!.component!!.className)
        tap(b.sortRow)
        assertEquals(SortAct::class.java.name, started()!!.component!!.className)
        tap(b.privacyRow)
        started()!!.let {
            assertEquals(WebAct::class.java.name, it.component!!.className)
            assertEquals("http://app-web.example/web/app/privacy.html", it.getStringExtra(WebAct.KEY_URL))
        }
        tap(b.protocolRow)
        started()!!.let {
            assertEquals(WebAct::class.java.name, it.component!!.className)
            assertEquals("http://app-web.example/web/app/agreement.html", it.getStringExtra(WebAct.KEY_URL))
        }
        tap(b.emailRow)
        // The mail intent is wrapped in a chooser, and mailOf unwraps it and checks both actions.
        val mail = mailOf(started()!!)
        assertEquals("mailto:feedback@tordatix.com", mail.dataString)
        assertEquals(app.getString(com.rainy.base.R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        tap(b.versionRow)
        // The version row only shows a toast.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    private fun mailOf(chooser: Intent): Intent {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated but still reads the wrapped intent.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        return mail
    }

    @Test
    fun rowsAreThrottledAndDoNothingOnceLoggedInOrVip() {
        val b = open()
        tap(b.sortRow)
        TestSupport.idle(500)
        // A click 500 ms after the accepted one is dropped, and one a millisecond later is
        // accepted.
        b.sortRow.performClick() // 500 ms later: dropped
        // This intent comes from the first tap, and the queue is empty after it.
        assertEquals(SortAct::class.java.name, started()!!.component!!.className)
        assertNull(started())
        TestSupport.idle(1)
        b.sortRow.performClick()
        assertEquals(SortAct::class.java.name, started()!!.component!!.className)

        logIn("wx_member", vipType = 2, vipExpire = "2027-01-01")
        tap(b.nicknameText)
        tap(b.vipRow) // still shown: the row hides only in a newly opened screen
        // Once a VIP member is signed in, neither the nickname nor the VIP row starts anything.
        assertNull(started())
    }

    @Test
    fun feedbackAsksTheTypeInTheScreensColoursThenMailsIt() {
        val b = open()
        tap(b.feedRow)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's views come from the base module, so they are looked up by its ids.
        val root = dialog.findViewById<View>(com.rainy.base.R.id.fl_root)!!
        val confirm = dialog.findViewById<View>(com.rainy.base.R.id.fl_del)!!
        assertEquals(Color.parseColor("#2D2C33"), (root.background as ColorDrawable).color)
        assertEquals(Color.parseColor("#28282E"), (confirm.background as ColorDrawable).color)

        // drag the wheel up by one row and a bit: the second type
        val wheel = dialog.findViewById<WheelView>(com.rainy.base.R.id.wheel_view)!!
        // The test takes one wheel row as three times 20 sp in pixels.
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, app.resources.displayMetrics) * 3f
        // The drag goes from y 300, moves up 0.6 of a row, and releases 1.2 rows up, which lands
        // on the second entry.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10f, 300f - row * 0.6f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10f, 300f - row * 1.2f, 0))
        confirm.performClick()
        TestSupport.idle()
        assertFalse(dialog.isShowing)
        val mail = mailOf(started()!!)
        assertEquals("mailto:feedback@tordatix.com", mail.dataString)
        // The mail subject is the feedback type chosen on the wheel.
        assertEquals("会员问题", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // left on its first entry: the account type
        tap(b.feedRow)
        ShadowDialog.getLatestDialog().findViewById<View>(com.rainy.base.R.id.fl_del)!!.performClick()
        TestSupport.idle()
        assertEquals("账号问题", mailOf(started()!!).getStringExtra(Intent.EXTRA_SUBJECT))
    }


    @Test
    fun logOutAndCancelAccountAskFirstThenLogOut() {
        logIn("wx_leaver")
        val b = open()
        tap(b.logOutRow)
        var dialog = TestSupport.tagDialog()
        assertEquals("退出登录", dialog.titleText.text.toString())
        assertEquals("是否确认退出当前账号？", dialog.contentText.text.toString())
        assertEquals("退出", dialog.actionText.text.toString())
        // Tapping tagLayout, outside the dialog box, cancels: the user stays signed in and no
        // toast shows.
        dialog.tagLayout.performClick() // outside the box: cancel
        TestSupport.idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(BasicUtil.isLogin())
        assertNull(ShadowToast.getTextOfLatestToast())

        tap(b.logOutRow)
        // Confirming signs the user out, shows a toast and clears userId.
        TestSupport.tagDialog().actionText.performClick()
        TestSupport.idle()
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast())
        assertFalse(BasicUtil.isLogin())
        assertEquals("", CommonUserVM.userId.value)

        // The account is signed in again so that cancelling it can be tested, and that also ends
        // in a signed-out state.
        logIn("wx_leaver")
        tap(b.exitRow)
        dialog = TestSupport.tagDialog()
        assertEquals("注销用户", dialog.titleText.text.toString())
        assertEquals("注销", dialog.actionText.text.toString())
        dialog.actionText.performClick()
        TestSupport.idle()
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertFalse(BasicUtil.isLogin())
        assertEquals("", CommonUserVM.userId.value)
    }
}
