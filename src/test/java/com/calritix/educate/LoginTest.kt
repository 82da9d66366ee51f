/*
 * Exercises LoginActivity, opened through Router.jumpToLogin, against the server held by
 * AppTestSupport. The tests cover verify-code requests with and without a network or a valid
 * number, the countdown on the code button, login with right and wrong codes, the agreement links
 * and the register screen's button. getCode() fills the phone field and taps the code button, then
 * either waits for the server to hold a code for that number or only settles when no request is
 * expected. toast() idles the main looper first, so a toast shown from a posted callback is seen.
 */
package com.calritix.educate

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.calritix.educate.AppTestSupport.server
import com.calritix.educate.AppTestSupport.started
import com.calritix.educate.databinding.ActivityLoginBinding
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.activity.H5Activity
import com.calritix.educate.mvp.ui.activity.LoginActivity
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.RegisterActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Counts RefreshUserEvent posts while registered on the default EventBus. The login test registers
 * it before logging in and unregisters it in finally, so it cannot receive events from other
 * tests.
 */
class RefreshCatcher {
    var count = 0

    @Subscribe
    fun on(event: RefreshUserEvent) {
        count++
    }
}

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var login: LoginActivity
    private lateinit var b: ActivityLoginBinding

    @Before
    fun setUp() {
        AppTestSupport.reset()
        // The router is called from a plain activity, so LoginActivity is built from the exact
        // intent the router produced, taken with nextStarted().
        Router.jumpToLogin(Robolectric.buildActivity(Activity::class.java).setup().get())
        login = Robolectric.buildActivity(LoginActivity::class.java, AppTestSupport.nextStarted()).setup().get()
        b = login.binding
    }

    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** Asks a code for the number; when one is expected, waits for it to reach the outbox. */
    private fun getCode(mobile: String, sent: Boolean = true): String? {
        b.editPhoneNumber.setText(mobile)
        b.tvGetVerifyCode.performClick()
        // sent = false is for taps the activity must refuse. Settling lets any request that was
        // wrongly started finish, so a null lastCode proves none reached the server.
        if (sent) AppTestSupport.waitFor { server.lastCode(mobile) != null } else AppTestSupport.settle()
        return server.lastCode(mobile)
    }

    @Test
    fun verifyCodeRefusedWithoutNetworkOrValidNumber() {
        val cm = login.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = cm.activeNetworkInfo
        // A DISCONNECTED Wi-Fi network info makes the device look offline. The saved info is put
        // back afterwards so the later checks run online.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false)
        )
        assertNull(getCode("13900000071", false))
        assertEquals(login.getString(R.string.network_disconnect_tips_text), toast())
        shadowOf(cm).setActiveNetworkInfo(connected)

        assertNull(getCode("", false))
        assertEquals(login.getString(R.string.login_phone_number_hint_text), toast())
        // A ten-digit number fails the format check. The button stays enabled because no countdown
        // was started.
        assertNull(getCode("1390000007", false))
        assertEquals(login.getString(R.string.please_input_valid_mobile_text), toast())
        assertTrue(b.tvGetVerifyCode.isEnabled)
    }

    @Test
    fun verifyCodeCountsDownAndReachesTheOutbox() {
        getCode("13900000072")
        // The countdown text is accepted for any second from 55 to 60, since some time passes
        // between the tap and the read.
        val counting = (55..60).map { login.getString(R.string.get_verify_code_count_down_text, it) }
        assertTrue(b.tvGetVerifyCode.text.toString() in counting)
        assertFalse(b.tvGetVerifyCode.isEnabled)
        // Advancing 61 seconds takes the countdown past zero, after which the button shows the
        // retry text and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(login.getString(R.string.retry_get_verify_code_text), b.tvGetVerifyCode.text.toString())
        assertTrue(b.tvGetVerifyCode.isEnabled)
    }

    @Test
    fun rightCodeLogsInAndOpensMain() {
        val catcher = RefreshCatcher().also { EventBus.getDefault().register(it) }
        try {
            val code = getCode("13900000073")!!
            b.chbLoginPrivacyPolicy.isChecked = true
            b.editVerifyCode.setText(code)
            b.btnLoginOrRegister.performClick()
            AppTestSupport.waitFor { login.isFinishing }
        } finally {
            EventBus.getDefault().unregister(catcher)
        }
        assertTrue(SpUserModel.isLogin())
        assertEquals("13900000073", SpUserModel.getUser().mobile)
        // Exactly one RefreshUserEvent is posted for a successful login.
        assertEquals(1, catcher.count)
        assertTrue(started(MainActivity::class.java))
    }

    @Test
    fun loginNeedsBoxNumberCodeAndTheRightCode() {
        b.btnLoginOrRegister.performClick()
        // The refusals come in the activity's order: the agreement box first, then the phone
        // number, then a 6-digit code, and only then the server's check of the code.
        assertEquals("请先勾选页面下发的同意《用户服务协议》《隐私政策》", toast())
        b.chbLoginPrivacyPolicy.isChecked = true
        b.btnLoginOrRegister.performClick()
        assertEquals("请输入手机号码", toast())
        val code = getCode("13900000074")!!
        b.btnLoginOrRegister.performClick()
        assertEquals("请输入6位验证码", toast())
        // Whichever code was sent, the other of the two fixed codes is typed, so the server must
        // reject it and nothing is stored or started.
        b.editVerifyCode.setText(if (code == "000000") "111111" else "000000")
        b.btnLoginOrRegister.performClick()
        AppTestSupport.waitFor { toast() == "验证码错误" }
        assertFalse(SpUserModel.isLogin())
        assertFalse(login.isFinishing)
        assertNull(AppTestSupport.nextStarted())
    }

    @Test
    fun agreementAndPrivacyLinksOpenH5() {
        val text = b.chbLoginPrivacyPolicy.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Each ClickableSpan in the checkbox text must start H5Activity with its page in
        // params_id. Comparing as a set makes the order of the two spans irrelevant.
        val urls = spans.map {
            it.onClick(b.chbLoginPrivacyPolicy)
            AppTestSupport.nextStarted()!!.also { i -> assertEquals(H5Activity::class.java.name, i.component!!.className) }
                .getStringExtra("params_id")
        }
        assertEquals(setOf(Router.URI_TERMS, Router.URI_PRIVACY), urls.toSet())
    }

    @Test
    fun registerButtonOpensMainAndFinishes() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.binding.btnMain.performClick()
        assertTrue(started(MainActivity::class.java))
        assertTrue(register.isFinishing)
    }
}
