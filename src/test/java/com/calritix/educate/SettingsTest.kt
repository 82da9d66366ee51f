/*
 * Robolectric tests of SettingsActivity. They cover the account label when logged out and logged
 * in, the version and cache size, clearing the cache through a confirm popup, and opening the
 * terms, privacy and about pages in H5Activity. They also cover logging out, which returns to the
 * home tab. content() reads a LabelView's content text, where each setting shows its value.
 */
package com.calritix.educate

import android.content.Context
import android.view.View
import com.calritix.educate.AppTestSupport.nextStarted
import com.calritix.educate.mvp.AppConfig
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.activity.H5Activity
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.SettingsActivity
import com.calritix.educate.mvp.ui.fragment.MainHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() = AppTestSupport.reset()

    private fun content(label: com.bradetro.frame.widget.label.LabelView) = label.getContentText().text.toString()

    @Test
    fun settingsShowsAccountVersionCacheAndOpensPages() {
        // The activity is built with no login, so the account label shows the logged-out text.
        val loggedOut = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("未登录", content(loggedOut.binding.labelSetsAccount))

        AppTestSupport.login("13900001201")
        val tab = MineSupport.mineTab()
        // The 4096 bytes written to the cache dir ensure the shown size is not 0M before clearing;
        // afterwards both the label and the directory must be empty.
        File(tab.requireContext().cacheDir, "junk").writeBytes(ByteArray(4096))
        val settings = MineSupport.open(tab.binding.labelMineSets, SettingsActivity::class.java)
        val b = settings.binding
        assertEquals("13900001201", content(b.labelSetsAccount))
        assertEquals("当前版本：${AppConfig.versionName}", b.tvAppVersion.text.toString())
        assertTrue(content(b.labelSetCache) != "0M")

        b.labelSetCache.performClick()
        // The popup's done button confirms the clear.
        AppTestSupport.popupView(R.id.action_done).performClick()
        assertEquals("0M", content(b.labelSetCache))
        assertTrue(settings.cacheDir.listFiles()!!.isEmpty())

        mapOf(b.tvSetUser to Router.URI_TERMS, b.tvSetPrivacy to Router.URI_PRIVACY,
            b.labelAboutUs to "https://www.example.com/about.html").forEach { (view, url) ->
            view.performClick()
            val intent = nextStarted()!!
            // Each page opens H5Activity with its URL passed under the params_id extra.
            assertEquals(H5Activity::class.java.name to url, intent.component!!.className to intent.getStringExtra("params_id"))
        }
    }

    @Test
    fun logOutClearsLoginAndReturnsToHomeTab() {
        AppTestSupport.login("13900001202")
        val tab = MineSupport.mineTab()
        val main = tab.requireActivity() as MainActivity
        val settings = MineSupport.open(tab.binding.labelMineSets, SettingsActivity::class.java)
        settings.binding.tvSetsQuite.performClick()
        AppTestSupport.popupView(R.id.action_done).performClick()
        // Logging out clears both the login flag and the stored mobile number, finishes settings
        // and starts MainActivity again.
        assertFalse(SpUserModel.isLogin())
        assertNull(SpUserModel.getUser().mobile)
        assertTrue(settings.isFinishing)
        val intent = nextStarted()!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        MineSupport.main.newIntent(intent) // singleTask: the running MainActivity gets it
        AppTestSupport.settle()
        // Three things show the home tab is current: select is 0, the home fragment sits under tag
        // "0", and the first tab button is selected.
        assertEquals(0, main.select)
        assertTrue(main.supportFragmentManager.findFragmentByTag("0") is MainHomeFragment)
        assertTrue(main.findViewById<View>(R.id.layout_tabbuttom_1).isSelected)
    }
}
