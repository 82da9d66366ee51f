/*
 * Checks MainActivity's bottom tabs, back-to-exit, config loading and the expired-token path. Each
 * test starts from AppTestSupport.reset() and opens the activity through openMain(), which settles
 * pending work after setup. tab(i) finds layout_tabbuttom_i by resource name for i from 1 to 4.
 * The fragment behind tab i is tagged with i - 1, and main.select holds that index.
 */
package com.calritix.educate

import android.os.Looper
import android.view.View
import com.ads.config.GMAdManagerHolder
import com.bradetro.frame.utils.DoubleClickHelper
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.calritix.educate.AppTestSupport.started
import com.calritix.educate.mvp.model.entity.resp.RespLoginEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.ui.activity.LoginActivity
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.SplashActivity
import com.calritix.educate.mvp.ui.fragment.MainMineFragment
import com.calritix.educate.mvp.ui.fragment.MainVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() = AppTestSupport.reset()

    private fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        AppTestSupport.settle()
    }

    private fun MainActivity.tab(i: Int) = findViewById<View>(resources.getIdentifier("layout_tabbuttom_$i", "id", packageName))

    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun tabsSwitchAndKeepEachFragment() {
        AppTestSupport.login("13900000061")
        val main = openMain()
        (2..4).forEach { main.tab(it).performClick() }
        AppTestSupport.settle()
        val fragments = (0..3).map { main.supportFragmentManager.findFragmentByTag("$it")!! }
        assertEquals(3, main.select)
        assertTrue(fragments[3] is MainMineFragment && fragments[3].isVisible && main.tab(4).isSelected)
        main.tab(1).performClick()
        main.tab(2).performClick()
        AppTestSupport.settle()
        assertEquals(1, main.select)
        // Only the selected fragment is visible. The others are hidden, not replaced, which the
        // assertSame loop below proves by finding the same instances under each tag.
        assertTrue(fragments[1].isVisible && !fragments[0].isVisible && !fragments[3].isVisible)
        (0..3).forEach { assertSame(fragments[it], main.supportFragmentManager.findFragmentByTag("$it")) }
    }

    @Test
    fun mineTabLoggedOutOpensLoginAndKeepsTab() {
        val main = openMain()
        main.tab(4).performClick()
        assertTrue(started(LoginActivity::class.java))
        // When logged out, the mine tab opens LoginActivity instead of switching: select stays 0,
        // tab 1 stays selected, and no fragment tagged "3" is created.
        assertEquals(0, main.select)
        assertTrue(main.tab(1).isSelected && !main.tab(4).isSelected)
        assertNull(main.supportFragmentManager.findFragmentByTag("3"))
    }

    @Test
    fun backTwiceWithinIntervalExits() {
        // The press times are static and outlive a test: start as if nothing was pressed.
        (DoubleClickHelper::class.java.getDeclaredField("TIME_ARRAY").apply { isAccessible = true }.get(null) as LongArray).fill(0)
        val main = openMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The first press only shows the exit hint. A second press within the interval finishes
        // the activity.
        main.onBackPressed()
        assertEquals(main.getString(R.string.home_exit_hint), toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun startLoadsConfigAndAFailedLoadKeepsTheOld() {
        // The stored config starts as an empty object, so the phone and about URL read afterwards
        // can only come from the load MainActivity starts.
        SpAppConfigModel.putConfig("{}")
        openMain()
        AppTestSupport.waitFor { SpAppConfigModel.getTel() == "400-800-1234" }
        assertEquals("https://www.example.com/about.html", SpAppConfigModel.getAboutUrl())

        SpAppConfigModel.putConfig("""{"service_phone":"old"}""")
        // With the server down the load fails, and the stored service phone keeps its earlier
        // value.
        AppTestSupport.serverDown { openMain() }
        assertEquals("old", SpAppConfigModel.getTel())
    }

    @Test
    fun expiredTokenShowsLoginPromptAndOpensLogin() {
        // Only a token is stored, so the tab checks treat the user as logged in until the server
        // refuses the token.
        SpUserModel.setUserInfoAll(RespLoginEntity(token = "expired"))
        val main = openMain()
        main.tab(4).performClick() // the mine tab asks userinfo, which the server refuses with 10401
        AppTestSupport.waitFor { started(LoginActivity::class.java) }
        assertEquals("请先登录", toast())
    }

    @Test
    fun splashInitialisesAdsAndMainBuildsNoInterstitial() {
        // The static init flags of GMAdManagerHolder and GMMediationAdSdk are cleared by
        // reflection because they outlive a test. The splash must then initialise the SDK itself
        // for configLoadSuccess() to be true.
        listOf(GMAdManagerHolder::class.java to "sInit", GMMediationAdSdk::class.java to "sInitialized").forEach { (c, f) ->
            c.getDeclaredField(f).apply { isAccessible = true }.setBoolean(null, false)
        }
        SpUserModel.setFirstCome(false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(GMMediationAdSdk.configLoadSuccess())
        val main = openMain()
        // MainActivity builds no interstitial, yet tab 3 still switches to the video fragment
        // tagged "2".
        assertNull(main.interstitialManager)
        main.tab(3).performClick()
        AppTestSupport.settle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("2") is MainVideoFragment && main.select == 2)
    }
}
