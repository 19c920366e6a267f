/*
 * Tests sign-in, token renewal and logout against a backend that each test starts. Sign-in goes
 * through the real login screen: LogInUtil.login() opens LoginAct, the test types the account and
 * presses its button. Each test reads the result from BasicUtil, the CommonUserVM live values and
 * the token stored under HttpUtils.KEY_TOKEN. AppConfig.baseUrl and AppConfig.signKey are
 * process-wide, and some tests break them on purpose, so tearDown puts both back for the next
 * test. The last test calls HttpUtils.service.doPut directly and checks how it encodes its fields.
 */
package com.tordatix.coin

import android.view.ViewGroup
import android.widget.EditText
import com.tordatix.backend.BackendStub
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.LoginUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.coin.utils.LogInUtil
import com.tordatix.http.HttpUtils
import com.tordatix.ktx.spGetString
import com.tordatix.login.LoginAct
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signing in through the login screen, the user info behind the token, and logging out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun setUp() {
        TestSupport.reset()
        // Every test here needs a live backend, because even the helpers that sign in or fetch
        // user info go over HTTP to it.
        TestSupport.startBackend()
    }

    @After
    fun tearDown() {
        // failedRepliesKeepTheUser sets a wrong sign key, and setting it back here keeps later
        // tests from getting 403 replies if that test stops early.
        AppConfig.signKey = BackendStub.SIGN_KEY
        // Starting the backend again also undoes a baseUrl pointed at an unreachable port, as the
        // second half of aSignInThatGetsNoTokenStaysLoggedOut shows.
        TestSupport.startBackend()
    }

    /** Signs the account in as its user does: the login screen the app opens, the account typed, "微信登录". */
    private fun logIn(account: String) {
        LogInUtil.login()
        // LogInUtil.login() starts an activity instead of returning a result, and
        // nextStartedActivity takes that intent off the shadow application's queue, so it must be
        // read before anything else starts a screen.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginAct::class.java.name, intent.component!!.className)
        val act = Robolectric.buildActivity(LoginAct::class.java, intent).setup().get()
        // The form is found by position: the first child of the content view holds the EditText at
        // index 0 and the button at index 1, so reordering that layout breaks this helper and
        // BuyActTest's copy of it.
        val form = act.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText(account)
        form.getChildAt(1).performClick()
        // The sign-in runs asynchronously, so callers read its outcome only after LoginAct has
        // finished.
        TestSupport.waitFor { act.isFinishing }
    }

    private fun notifyUserInfo() {
        // notifyUserInfo is a suspend function; launching it on MainScope runs it on the main
        // looper, which waitFor drives until the job completes.
        val job = MainScope().launch { BasicUtil.notifyUserInfo() }
        TestSupport.waitFor { job.isCompleted }
    }

    private fun token() = spGetString(HttpUtils.KEY_TOKEN)

    @Test
    fun loginFillsTheUserAndLogoutClearsIt() {
        // The VIP data is set before sign-in, so the user info fetched at login carries type 2 and
        // the expiry date.
        BackendStub.setVip("wx_login", 2, "2099-12-31")
        logIn("wx_login")
        assertTrue(BasicUtil.isLogin())
        val userId = CommonUserVM.userId.value!!
        assertTrue(userId.isNotEmpty())
        // The default nickname is built from the id, for example an id ending in 4821 gives
        // "用户4821".
        assertEquals("用户" + userId.takeLast(4), CommonUserVM.userNickName.value)
        assertEquals(2, CommonUserVM.vipType.value)
        assertEquals("2099-12-31", CommonUserVM.vipExpire.value)
        assertTrue(BasicUtil.isVIP())

        BasicUtil.logout()
        assertFalse(BasicUtil.isLogin())
        // Logging out sets empty values ("" and 0) rather than null, and it also empties the
        // stored token.
        assertEquals("", CommonUserVM.userId.value)
        assertEquals(0, CommonUserVM.vipType.value)
        assertEquals("", token())
    }

    @Test
    fun aTimedOutTokenIsRenewedAndTheUserShownAgain() {
        logIn("wx_timeout")
        val userId = CommonUserVM.userId.value
        val nickName = CommonUserVM.userNickName.value
        val oldToken = token()
        // Expiring every token on the backend makes the next user-info fetch fail with the current
        // token, so it can succeed only if the token is renewed.
        BackendStub.expireTokens()

        notifyUserInfo()
        // A renewal shows as a new, non-empty token, while the id and nickname stay unchanged.
        assertNotEquals(oldToken, token())
        assertTrue(token().isNotEmpty())
        assertEquals(userId, CommonUserVM.userId.value)
        assertEquals(nickName, CommonUserVM.userNickName.value)
    }

    @Test
    fun aSignInThatGetsNoTokenStaysLoggedOut() {
        AppConfig.baseUrl = "http://localhost:1/" // nothing listens there
        // With nothing listening, no token comes back, and the user stays logged out with no token
        // stored.
        logIn("wx_offline")
        assertFalse(BasicUtil.isLogin())
        assertEquals("", token())

        // Once the backend is restarted and reachable again, the same account signs in normally.
        TestSupport.startBackend()
        logIn("wx_offline")
        assertTrue(BasicUtil.isLogin())
        assertTrue(CommonUserVM.userId.value!!.isNotEmpty())
    }

    @Test
    fun failedRepliesKeepTheUser() {
        logIn("wx_failing")
        val userId = CommonUserVM.userId.value
        val token = token()
        // The VIP type is set after login, so vipType can become 1 only if a later fetch gets
        // through; the checks for 0 below show that neither failing fetch did.
        BackendStub.setVip("wx_failing", 1, null) // a fetch that got through would show it

        AppConfig.signKey = "not-the-backend-key" // the backend answers 403, bad sign
        notifyUserInfo()
        assertEquals(userId, CommonUserVM.userId.value)
        assertEquals(0, CommonUserVM.vipType.value)
        AppConfig.signKey = BackendStub.SIGN_KEY

        AppConfig.baseUrl = "http://localhost:1/" // nothing listens there
        notifyUserInfo()
        // getToken is also tried against the dead address, and the stored token must be left
        // exactly as it was.
        val job = MainScope().launch { LoginUtil.getToken { } }
        TestSupport.waitFor { job.isCompleted }
        assertEquals(userId, CommonUserVM.userId.value)
        assertEquals(0, CommonUserVM.vipType.value)
        assertEquals(token, token())
        assertTrue(BasicUtil.isLogin())
    }

    @Test
    fun aPutThroughTheServiceSendsItsFieldsAsAForm() {
        val response = runBlocking {
            HttpUtils.service.doPut("${AppConfig.baseUrl}user-info/app/user/self", hashMapOf(), hashMapOf("nickName" to "晴"))
        }
        // The Retrofit response gives access to the OkHttp request that was actually sent, and its
        // body is checked below.
        val body = response!!.raw().request.body!!
        assertEquals("application/x-www-form-urlencoded", body.contentType()!!.let { "${it.type}/${it.subtype}" })
        // The field is URL-encoded as UTF-8: the character 晴 is the bytes E6 99 B4, so it is sent
        // as %E6%99%B4.
        assertEquals("nickName=%E6%99%B4", Buffer().also { body.writeTo(it) }.readUtf8())
    }
}
