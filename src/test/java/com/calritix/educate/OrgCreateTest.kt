/*
 * Robolectric tests of the organization application screen, opened from the home tab's settle-in
 * icon. openFromHome builds MainActivity, clears the intents it started, and opens the screen
 * through MineSupport.open. toastAfter runs an action, settles the looper and returns the latest
 * toast. chooseAddress finds the address dialog's ListView and taps it once per level. One test
 * fills in and submits the form, then checks the stored user, the request params and the read-only
 * form shown on reopening. The other test checks that an already approved organization gets a
 * locked form.
 */
package com.calritix.educate

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.calritix.educate.AppTestSupport.nextStarted
import com.calritix.educate.AppTestSupport.waitFor
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.OrganizationCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrgCreateTest {
    @Before
    fun setUp() = AppTestSupport.reset()

    /** The home tab's settle-in icon, as the app opens the screen. */
    private fun openFromHome(): OrganizationCreateActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestSupport.settle()
        // Pulls started intents until none are left, so the queue is empty before the icon is
        // tapped and later nextStarted calls see only intents from this test.
        while (nextStarted() != null) Unit
        return MineSupport.open(main.findViewById(R.id.iv_home_settle_in), OrganizationCreateActivity::class.java)
    }

    private fun toastAfter(action: () -> Unit): String {
        action()
        // The toast can come from posted work, so the looper is settled (50 passed in) before the
        // latest toast is read.
        AppTestSupport.settle(50)
        return ShadowToast.getTextOfLatestToast().toString()
    }

    private fun chooseAddress() {
        // Depth-first search: returns the view itself if it is a ListView, otherwise the first
        // ListView found among a ViewGroup's children in child order, otherwise null.
        fun find(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
        }
        val list = find(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // Position 0 is tapped once per level, so the first entry is picked at each level; the
        // label and region-id assertions below expect exactly those first entries.
        repeat(3) { list.performItemClick(null, 0, 0) } // province, city, district
    }

    @Test
    fun applyAsOrganization() {
        AppTestSupport.login("13900001401")
        val act = openFromHome()
        val b = act.binding
        // Submitting with nothing picked stops at the first check, and the user does not become an
        // org user.
        assertEquals("LOGO未选择", toastAfter { b.tvSubmit.performClick() })
        assertFalse(SpUserModel.isOrgUser())

        val picture = MineSupport.picture("photo")
        MineSupport.pick(b.ivOrgan, picture)
        MineSupport.pick(b.ivOrgan, null) // a cancelled pick keeps the earlier photo
        assertEquals(picture, act.presenter.headerUrl)
        listOf(b.ivOrganUrlCertPhoto, b.ivOrganUrlIntroPhoto, b.ivOrganUrlFrontPhoto, b.ivOrganUrlBackPhoto)
            .forEach { MineSupport.pick(it, picture) }
        b.tvOrganType.performClick()
        MineSupport.confirmPicker()
        assertEquals("艺术培训", b.tvOrganType.getContentText().text.toString())
        b.labelAddress.performClick()
        chooseAddress()
        assertEquals("广东省 广州市 越秀区", b.labelAddress.getContentText().text.toString().trim())
        mapOf(b.tvOrganName to "小树编程", b.tvOrganContact to "李老师", b.tvOrganTel to "13900001401",
            b.tvOrganEmail to "tree@example.com", b.tvOrganAddressLong to "东风中路1号")
            .forEach { (field, text) -> field.getContentText().setText(text) }

        b.tvSubmit.performClick()
        // The first click above sends the application. A second click before the answer must be
        // refused with the duplicate-submit toast instead of sending again.
        assertEquals("请不要重复提交", toastAfter { b.tvSubmit.performClick() })
        // blankView only appears once the answer has arrived, so the test waits for it before
        // reading its tip text.
        waitFor { act.blankView?.visibility == View.VISIBLE }
        assertEquals("审核中, 请耐心等待", act.blankView!!.findViewById<TextView>(com.bradetro.frame.R.id.tvBlankTip).text)
        val user = SpUserModel.getUser()
        // The stored user is refreshed from the answer; the expected list pairs, in order, with
        // user_type, org_status, org_name, org_type and address.
        assertEquals(listOf("2", "3", "小树编程", "1", "东风中路1号"),
            listOf(user.user_type, user.org_status, user.org_name, user.org_type, user.address))
        // The three region ids in reqParams come from the first entries picked by chooseAddress.
        assertEquals("440000 440100 440104", act.presenter.reqParams.run { "$province_id $city_id $area_id" })
        listOf(user.avatar, user.cert_photo, user.intro_photo, user.id_front_photo, user.id_back_photo)
            .forEach { assertTrue(it!!.startsWith(AppTestSupport.server.baseUrl() + "images/")) }

        val again = openFromHome() // under review: read only
        assertEquals("审核中" to "小树编程", again.binding.tvSubmit.text.toString() to again.binding.tvOrganName.getContentText().text.toString())
    }

    @Test
    fun checkedOrgSeesItsApplicationReadOnly() {
        AppTestSupport.login("13800000107")
        val b = openFromHome().binding
        assertEquals("审核通过" to "思维数学学堂", b.tvSubmit.text.toString() to b.tvOrganName.getContentText().text.toString())
        // In read-only mode the name field cannot take focus.
        assertFalse(b.tvOrganName.getContentText().isFocusable)
        AppTestSupport.settle(850)
        // The logo tap must start nothing, so nextStarted returns null.
        b.ivOrgan.performClick()
        assertNull(nextStarted())
    }
}
