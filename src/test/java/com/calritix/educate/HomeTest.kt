/*
 * Holds list helpers shared with the search and category tests, a geocoder shadow, and the home
 * screen tests. home() builds MainActivity, finds the home fragment by tag "0" and waits until
 * both categories and banners have arrived. Location is played through Robolectric: a last known
 * GPS fix on the shadow LocationManager, permission answers delivered as the result of the
 * activity the request started, and GuangzhouGeocoder naming the city. The last test also captures
 * the request log to check the position the organization lists send.
 */
package com.calritix.educate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.frame.storagelayer.BaseSp
import com.calritix.educate.AppTestSupport.nextStarted
import com.calritix.educate.AppTestSupport.started
import com.calritix.educate.AppTestSupport.waitFor
import com.calritix.educate.OrgLists.assertDetail
import com.calritix.educate.OrgLists.clickItem
import com.calritix.educate.OrgLists.names
import com.calritix.educate.OrgLists.scrollToEnd
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.ui.activity.*
import com.calritix.educate.mvp.ui.adapter.OrganizationItemAdapter
import com.calritix.educate.mvp.ui.fragment.MainHomeFragment
import com.calritix.educate.mvp.ui.fragment.OrganizationRecommendFragment
import com.bradetro.frame.retrofit.CustLogInterceptor
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.Locale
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog

/** Ways through the organization lists, shared by the home, search and category tests. */
object OrgLists {
    /** Clicks item i of a list once it is laid out. */
    fun RecyclerView.clickItem(i: Int) {
        scrollToPosition(i)
        // Layout happens only when the main looper runs, so the holder appears some time after
        // scrolling.
        waitFor { findViewHolderForAdapterPosition(i) != null }
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    /** Scrolls to the end, where a list asks for its next page, and waits until it holds n items. */
    fun RecyclerView.scrollToEnd(n: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list checks it fills the screen after 50 ms
        // Reaching the last item makes the list ask for its next page.
        scrollToPosition(adapter!!.itemCount - 1)
        waitFor { names(this).size == n }
    }

    /**
     * Only for lists backed by OrganizationItemAdapter; any other adapter throws on the cast.
     */
    fun names(rv: RecyclerView) = (rv.adapter as OrganizationItemAdapter).data.map { it.name }

    /**
     * True when this view is shown and is a TextView with exactly that text, or any shown
     * descendant is; hidden views never match.
     */
    fun View.showsText(text: String): Boolean = isShown && ((this as? TextView)?.text?.toString() == text ||
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).any { g.getChildAt(it).showsText(text) } } == true)

    fun assertDetail(id: String) {
        // Consumes the next started intent, so a later call sees the one after it.
        val intent = nextStarted()!!
        assertEquals(OrganizationDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(id, intent.getStringExtra("params_id"))
    }
}

/** The device's geocoder: every place is in Guangzhou. */
@Implements(Geocoder::class)
class GuangzhouGeocoder {
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int) = listOf(Address(Locale.CHINA).apply { locality = "广州市" })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GuangzhouGeocoder::class])
class HomeTest {
    @Before
    fun setUp() = AppTestSupport.reset()

    private fun home(): MainHomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("0") as MainHomeFragment
        waitFor { home.binding.rvCategory.adapter!!.itemCount > 0 && home.binding.homeBanner.adapter!!.count > 0 }
        return home
    }

    @Test
    fun homeDataOpensBannersAndCategories() {
        val home = home()
        // The first banner is an organization and opens its detail; the second is a web page whose
        // URL rides in params_id.
        home.binding.homeBanner.getChildAt(0).performClick()
        assertDetail("101")
        home.binding.homeBanner.getChildAt(1).performClick()
        val h5 = nextStarted()!!
        assertEquals(H5Activity::class.java.name, h5.component!!.className)
        assertEquals("https://www.example.com/activity/summer.html", h5.getStringExtra("params_id"))
        // The first category opens the picker; the second opens the list carrying that category.
        home.binding.rvCategory.clickItem(0)
        assertTrue(started(SelectCategoryActivity::class.java))
        home.binding.rvCategory.clickItem(1)
        val list = nextStarted()!!
        assertEquals(OrganizationListActivity::class.java.name, list.component!!.className)
        assertEquals("艺术", list.getParcelableExtra<RespCategoryEntity>("intent_category_item")!!.name)
    }

    @Test
    fun tabsListInTheirOrderAndPageOn() {
        val home = home()
        // The two recommend fragments, in the order the child manager holds them.
        val (recommend, hot) = home.childFragmentManager.fragments
            .filterIsInstance<OrganizationRecommendFragment>().map { it.binding.rvVideoRecommend }
        waitFor { names(recommend).size == 5 && names(hot).size == 5 }
        assertEquals(listOf("星光美术工作室", "悦音钢琴教室", "飞扬舞蹈培训中心", "海豚游泳俱乐部", "灌篮少年篮球营"), names(recommend))
        assertEquals(listOf("海豚游泳俱乐部", "精武跆拳道馆", "启航英语", "星光美术工作室", "思维数学学堂"), names(hot)) // by views
        // Page two brings eight; the second call checks a further scroll asks for nothing more.
        recommend.scrollToEnd(8)
        recommend.scrollToEnd(8) // the server has no more
        AppTestSupport.settle()
        assertEquals(8, names(recommend).size)
        recommend.clickItem(7)
        assertDetail("108")
    }

    @Test
    fun settleInNeedsLogin() {
        val home = home()
        // Before login the tap leads to login; after login the same tap opens organization
        // creation.
        home.binding.ivHomeSettleIn.performClick()
        assertTrue(started(LoginActivity::class.java))
        AppTestSupport.login("13900000801")
        home.binding.ivHomeSettleIn.performClick()
        assertTrue(started(OrganizationCreateActivity::class.java))
    }

    /** Taps the address label and answers the location permission request it makes. */
    private fun tapAddressAndAnswer(home: MainHomeFragment, grant: Boolean) {
        // The tap asks for permissions, which Robolectric shows as an activity started for result;
        // the answer is played back as that activity's result.
        home.binding.tvHomeAddress.performClick()
        val activity = shadowOf(home.requireActivity())
        val asked = activity.lastRequestedPermission.requestedPermissions
        // Granting on the application too keeps later permission checks in step with the answer
        // given.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { if (grant) PERMISSION_GRANTED else PERMISSION_DENIED }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cityPickerOpensOnceLocatedAndSavesThePick() {
        val app = RuntimeEnvironment.getApplication()
        val home = home()
        tapAddressAndAnswer(home, true)
        // Granted, but with no known location nothing opens.
        assertNull(ShadowAlertDialog.getLatestAlertDialog()) // no location yet

        val manager = home.requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.13; longitude = 113.32 })
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tapAddressAndAnswer(home, false)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        tapAddressAndAnswer(home, true) // granted at this tap: the picker opens without another
        // The location lookup finishes off the main thread, so the dialog is awaited.
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        val items = picker.items.map { it.toString() }
        // Items start with the located city, then the hot and base cities.
        assertEquals("定位：广州市", items[0])
        assertTrue(items.containsAll(listOf("热门：广州市", "深圳市")))
        picker.clickOnItem(items.indexOf("深圳市"))
        assertEquals("深圳市", home.binding.tvHomeAddress.text.toString())
        // The preferences field is private to BaseSp, so it is read by reflection to see what was
        // stored.
        val sp = BaseSp::class.java.getDeclaredField("sp").apply { isAccessible = true }.get(SpAppConfigModel) as SharedPreferences
        assertTrue(sp.getString("APP_SELECTED_CITY", "")!!.contains("\"深圳市\""))

        home.binding.tvHomeAddress.performClick()
        // A second tap shows the picker again; its negative button must close it.
        val again = ShadowAlertDialog.getLatestAlertDialog()
        again.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(again.isShowing)

        // The organization lists ask with the located position.
        val sent = CopyOnWriteArrayList<String>()
        // Every logged request message is collected; finally restores logging to Log.d.
        CustLogInterceptor.configLog { _, msg -> sent += msg }
        try {
            val main = home().requireActivity()
            main.findViewById<View>(R.id.layout_tabbuttom_2).performClick()
            // Waits for one focus request and at least two search requests, which carry the
            // organization list queries.
            waitFor { sent.any { "focusOrganizationList" in it } && sent.count { "searchOrganizationList" in it } >= 2 }
        } finally {
            CustLogInterceptor.configLog { tag, msg -> android.util.Log.d(tag, msg) }
        }
        // Every organization list request must send the fixed position as strings.
        assertTrue(sent.filter { "OrganizationList" in it }.all { "\"lat\":\"23.13\",\"lng\":\"113.32\"" in it })
    }
}
