/*
 * Exercises the base activity and fragment through minimal subclasses. Each builds a root view
 * with id customRootLayout that holds the bound content and the toolbar or blank view. Each also
 * creates its presenter and attaches itself as the presenter's ui. The tests drive the blank view,
 * the loading dialog and the lifecycle, and check that the presenter is created once and destroyed
 * with its host.
 */
package com.bradetro.frame

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bradetro.frame.base.KtBaseActivity
import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseFragment
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.base.KtSpaceM
import com.bradetro.frame.databinding.WidgetBlankBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Counts onCreate calls and records onDestroy, still handing the destroy to the base presenter;
 * CoroutineTest reuses it.
 */
class TestPresenter : KtBasePresenter<KtSpaceM, KtBaseContract.IBaseUi>() {
    var created = 0
    var destroyed = false

    override fun onCreate() {
        created++
    }

    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
        destroyed = true
        super.onDestroy(owner)
    }
}

class TestActivity : KtBaseActivity<TestPresenter, WidgetBlankBinding>() {
    override fun initView() {}
}

class TestFragment : KtBaseFragment<TestPresenter, WidgetBlankBinding>() {
    /**
     * Turns on the blank view for this fragment, which showBlank and the reattach check below rely
     * on.
     */
    override fun isNeedBlankView() = true
    override fun initView(view: View) {}
}

@RunWith(RobolectricTestRunner::class)
class BaseScreenTest {

    @Test
    fun activityBuildsRootAndDrivesPresenter() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.findViewById<View>(R.id.customRootLayout)
        // The toolbar and the inflated binding root share one parent, the view with id
        // customRootLayout.
        assertSame(root, activity.toolBar!!.parent)
        assertSame(root, activity.binding.root.parent)
        // The presenter's onCreate ran exactly once during setup, and the activity is its ui.
        assertEquals(1, activity.presenter.created)
        assertSame(activity, activity.presenter.ui)

        activity.title = "Title"
        // Setting the activity title writes into the toolbar's tvTitle view.
        assertEquals("Title", activity.toolBar!!.findViewById<TextView>(R.id.tvTitle).text)

        var retried = false
        activity.setRetryOnclick { retried = true }
        activity.showBlank("empty", true)
        assertEquals(View.VISIBLE, activity.blankView!!.visibility)
        assertEquals("empty", activity.blankView!!.findViewById<TextView>(R.id.tvBlankTip).text)
        // The retry button inside the blank view calls the listener set before showBlank(...,
        // true).
        activity.blankView!!.findViewById<View>(R.id.tvBlankRetry).performClick()
        assertTrue(retried)
        activity.hideBlank()
        assertEquals(View.GONE, activity.blankView!!.visibility)

        activity.showLoadingCannotCancel("wait")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // showLoadingCannotCancel yields a dialog that cannot be cancelled, and hideLoading
        // dismisses that same dialog.
        assertFalse(shadowOf(dialog).isCancelable)
        activity.hideLoading()
        assertFalse(dialog.isShowing)

        val presenter = activity.presenter
        // Taking the activity through to destroy must reach the presenter's onDestroy override.
        controller.pause().stop().destroy()
        assertTrue(presenter.destroyed)
    }

    @Test
    fun fragmentBuildsBlankRootAndLoadingFlags() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TestFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(1, fragment.presenter.created)
        assertSame(fragment, fragment.presenter.ui)
        // The fragment's view is the custom root itself, and uiContext is the host activity.
        assertEquals(R.id.customRootLayout, fragment.requireView().id)
        assertSame(host, fragment.uiContext)

        fragment.showBlank("none", false)
        assertEquals(View.VISIBLE, fragment.blankView!!.visibility)

        fragment.showLoading()
        // showLoading gives a cancelable dialog and the cannot-cancel variant a non-cancelable
        // one; hideLoading closes the latest.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        fragment.showLoadingCannotCancel("wait")
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        fragment.hideLoading()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        assertNotEquals(Color.BLUE, (fragment.requireView().background as? ColorDrawable)?.color)
        // A new view hierarchy gets its own blank view.
        host.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        host.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        fragment.showBlank("again", false)
        // Detach and attach recreate the view, and the blank view shown afterwards sits directly
        // in the new root.
        assertSame(fragment.requireView(), fragment.blankView!!.parent)
        assertEquals(View.VISIBLE, fragment.blankView!!.visibility)
    }
}
