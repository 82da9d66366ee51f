/*
 * Robolectric tests of the detail screen for organization 101: its header and follow button, the
 * dial and map intents, the event list with claiming, and the course and video fragments.
 * openDetail goes through Router the way the app does and builds the activity from the intent that
 * was started. It then waits until the presenter holds detailBean, so each test starts with the
 * answer shown. Follow state is checked on the button's drawable resource and also in
 * MainFocusFragment's adapter, so the test proves that actions on the detail screen reach the
 * focus tab that is already open.
 */
package com.calritix.educate

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.frame.base.KtBaseActivity
import com.calritix.educate.AppTestSupport.nextStarted
import com.calritix.educate.AppTestSupport.waitFor
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.OrganizationDetailActivity
import com.calritix.educate.mvp.ui.activity.VideoPlayFullScreenActivity
import com.calritix.educate.mvp.ui.adapter.StoreAdapter
import com.calritix.educate.mvp.ui.fragment.CourseFragment
import com.calritix.educate.mvp.ui.fragment.MainFocusFragment
import com.calritix.educate.mvp.ui.fragment.OrganizationDynamicFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrgDetailTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.reset()
    }

    /** Opens org 101 the way the app does, after its answer has been shown. */
    private fun openDetail(from: Activity = Robolectric.setupActivity(Activity::class.java)): OrganizationDetailActivity {
        Router.jumpToOrganizationDetailActivity(from, "101", "星光")
        // The activity is built from the intent Router started, so it gets the same id and title
        // extras the app would pass.
        val detail = Robolectric.buildActivity(OrganizationDetailActivity::class.java, nextStarted()).setup().get()
        waitFor { detail.presenter.detailBean != null }
        return detail
    }

    @Test
    fun showsOrganizationAndFollowReachesFocusTab() {
        AppTestSupport.login("13911090001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The focus tab is opened first, so its fragment exists under tag "1" and can be watched
        // while the follow state changes.
        main.findViewById<View>(R.id.layout_tabbuttom_2).performClick()
        AppTestSupport.settle()
        val focus = main.supportFragmentManager.findFragmentByTag("1") as MainFocusFragment
        val b = openDetail(main).binding
        assertEquals("星光美术工作室", b.tvFocusTitle.text.toString())
        assertTrue(b.tvFocusIntro.text.isNotEmpty() && b.tvFocusAddress.text.isNotEmpty())
        assertTrue(b.tagGroup.tags.isNotEmpty())
        assertEquals(View.VISIBLE, b.ivFocusNice.visibility)
        // The expected banner count and the not-followed icon are the values org 101 is served
        // with for this freshly logged-in user.
        assertEquals(2, b.homeBanner.adapter!!.count)
        assertEquals(R.mipmap.icon_add_focus, shadowOf(b.ivOrgFocus.drawable).createdFromResId)

        b.ivOrgFocus.performClick()
        // Following adds org 101 to the focus tab's list. The change arrives asynchronously, so
        // the test waits on that list before it checks the toast and the icon.
        waitFor { focus.adapter.data.any { it.id == "101" } }
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        assertEquals(R.mipmap.icon_has_focus, shadowOf(b.ivOrgFocus.drawable).createdFromResId)
        // A second click unfollows: the org leaves the focus list and the icon switches back to
        // the add resource.
        b.ivOrgFocus.performClick()
        waitFor { focus.adapter.data.none { it.id == "101" } }
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast())
        assertEquals(R.mipmap.icon_add_focus, shadowOf(b.ivOrgFocus.drawable).createdFromResId)
    }

    @Test
    fun callAndMapWithAndWithoutGaode() {
        val b = openDetail().binding
        b.tvOrgDetailCall.performClick()
        // The call button starts ACTION_DIAL with the organization's phone number as a tel: URI.
        nextStarted()!!.let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:020-38880101", it.dataString) }

        b.tvOrgMap.performClick() // no navigation app: the browser gets the route
        val web = nextStarted()!!
        // With no navigation package installed, the web route URL carries the destination latitude
        // and longitude in its to parameter.
        assertTrue(web.dataString!!.startsWith("http://uri.amap.com/navigation?to=23.1375,113.3218,"))

        // Once the navigation package is installed, the same click targets that package directly,
        // passing the coordinates as dlat and dlon.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        b.tvOrgMap.performClick()
        val nav = nextStarted()!!
        assertEquals("com.autonavi.minimap", nav.`package`)
        assertTrue(nav.dataString!!.contains("dlat=23.1375&dlon=113.3218&dname="))
    }

    @Test
    fun eventsListUnderTitleAndClaimChangesState() {
        AppTestSupport.login("13911090002")
        val detail = openDetail()
        val list = detail.binding.recyclerView
        val adapter = list.adapter as StoreAdapter
        // Row 0 is a title row with no event, followed by events 1011 and 1012.
        assertEquals(listOf(null, "1011", "1012"), adapter.data.map { it.event?.id })
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals("商家活动", row(0).findViewById<TextView>(R.id.tvCouponTitle).text.toString())
        assertEquals(false, adapter.data[1].event!!.has_collected)

        row(1).findViewById<View>(R.id.tvCouponUse).performClick()
        // Claiming installs a new adapter instead of updating rows in place, so the test waits for
        // a different adapter instance.
        waitFor { list.adapter !== adapter }
        val claimed = list.adapter as StoreAdapter
        // Only the claimed event, 1011, turns has_collected true; 1012 stays unclaimed.
        assertEquals(listOf(true, false), claimed.data.drop(1).map { it.event!!.has_collected })
        // The new adapter's rows are settled into layout before the view holder is looked up,
        // because findViewHolderForAdapterPosition only returns rows that are laid out.
        AppTestSupport.settle()
        val use = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvCouponUse)
        // Once the event is claimed, the use button's background changes to a fixed solid color.
        assertEquals(0xFFD1D1D1.toInt(), (use.background as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun coursesAndVideosShowAndVideoOpensPlayer() {
        val detail = openDetail()
        val fragments = detail.supportFragmentManager.fragments
        // single() fails unless exactly one fragment of each type is attached.
        val course = fragments.filterIsInstance<CourseFragment>().single()
        val videos = fragments.filterIsInstance<OrganizationDynamicFragment>().single()
        assertEquals(2, course.adapter.data.size)
        assertEquals(listOf(1, 2), videos.adapter.data.map { it.id })

        AppTestSupport.settle()
        val grid = videos.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // The second row (video id 2) is tapped, and the intent's PARAMS_ID extra is expected to
        // be 1.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val play = nextStarted()!!
        assertEquals(VideoPlayFullScreenActivity::class.java.name, play.component!!.className)
        assertEquals(1, play.getIntExtra(KtBaseActivity.PARAMS_ID, -1))
    }
}
