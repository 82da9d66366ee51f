/*
 * Drives SplashActivity under Robolectric through the first-launch privacy popup and the
 * later-launch path. Each test starts from AppTestSupport.reset() and builds the splash with
 * launch(). It then checks the first-come flag in SpUserModel, whether the splash is finishing,
 * and which intent nextStarted() returns, or null when nothing was started.
 */
package com.calritix.educate

import android.os.Looper
import android.view.View
import com.calritix.educate.AppTestSupport.nextStarted
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.SplashActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun setUp() {
        AppTestSupport.reset()
    }

    /**
     * Idling the main looper for one second runs anything the splash posts with a delay of up to
     * that long, so the popup or the jump has happened before the assertions run.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().also {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun privacyButton(id: Int): View = AppTestSupport.popupView(id)

    @Test
    fun firstLaunchAgreeOpensMainOnHomeTab() {
        val splash = launch()
        privacyButton(R.id.action_done).performClick()
        assertFalse(SpUserModel.isFirstCome())
        assertTrue(splash.get().isFinishing)
        val intent = nextStarted()!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // MainActivity adds its fragments after setup, so the check waits until at least one
        // exists. Tab 0 is then the home fragment, tagged "0".
        AppTestSupport.waitFor { main.supportFragmentManager.fragments.isNotEmpty() }
        assertEquals(0, main.select)
        assertTrue(main.findViewById<View>(R.id.layout_tabbuttom_1).isSelected)
        assertTrue(main.supportFragmentManager.findFragmentByTag("0") is MainHomeFragment)
    }

    @Test
    fun firstLaunchCancelFinishesAndAsksAgain() {
        val splash = launch()
        privacyButton(R.id.action_cancel).performClick()
        assertTrue(splash.get().isFinishing)
        // Cancel finishes the splash without starting anything and leaves the first-come flag
        // true, so the next launch shows the popup again.
        assertNull(nextStarted())
        assertTrue(SpUserModel.isFirstCome())
    }

    @Test
    fun laterLaunchGoesStraightToMain() {
        SpUserModel.setFirstCome(false)
        val splash = launch()
        assertTrue(splash.get().isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun leavingWithinTheDelayOpensNothing() {
        SpUserModel.setFirstCome(false)
        // The splash is destroyed before the looper passes the delay. nextStarted() can only be
        // null if the delayed jump is dropped once the activity is gone.
        Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(nextStarted())
    }
}
