/*
 * Tests the mine tab of MainActivity and the screens it opens. These are profile editing in
 * MeActivity for a person and for an organisation, the coupon list, joined events, messages and
 * the follow count. MineSupport builds MainActivity, taps the fourth tab, waits for the fragment
 * tagged "3" to have a view, then drains started intents so each test sees only what it starts.
 * open() taps a view, checks the started intent and builds that activity from it. pick() and
 * confirmPicker() answer the PictureSelector listener and the latest alert dialog, so editing runs
 * without user input.
 */
package com.calritix.educate

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calritix.educate.AppTestSupport.nextStarted
import com.calritix.educate.AppTestSupport.waitFor
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.ui.activity.*
import com.calritix.educate.mvp.ui.fragment.MainMineFragment
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Helpers shared by the mine-tab tests: the tab opened as the app opens it, and picks. */
object MineSupport {
    /** MainActivity (which loads the config) with its mine tab shown. */
    lateinit var main: ActivityController<MainActivity>

    /**
     * The controller is kept in main so a test can later tap other tabs of the same activity.
     */
    fun mineTab(): MainMineFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        main.findViewById<View>(R.id.layout_tabbuttom_4).performClick()
        var tab: MainMineFragment? = null
        // The fragment may be added after the click returns, so the lookup is repeated inside the
        // wait until it exists and has created its view.
        waitFor { tab = main.supportFragmentManager.findFragmentByTag("3") as? MainMineFragment; tab?.view != null }
        AppTestSupport.settle()
        // nextStarted() is called until it returns null, so intents started while the tab loaded
        // do not reach later checks.
        while (nextStarted() != null) Unit
        return tab!!
    }

    /** Clicks a view and builds the activity it started. */
    fun <T : Activity> open(view: View, cls: Class<T>): T {
        view.performClick()
        val intent = nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        // Settling and one layout pass let the new activity load its data and lay out its lists
        // before the caller reads views.
        return Robolectric.buildActivity(cls, intent).setup().get().also { AppTestSupport.settle(); layout() }
    }

    /** A picture file on the device. */
    fun picture(name: String): String = File(RuntimeEnvironment.getApplication().filesDir, "$name.png").apply {
        // A 40 by 30 ARGB bitmap is written as PNG, so the returned path names a real image file.
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /** Taps an image view, which opens PictureSelector, and answers with [path] or a cancel (null). */
    fun pick(view: View, path: String?) {
        AppTestSupport.settle(850) // PictureSelector drops taps within 800 ms
        view.performClick()
        assertEquals(PictureSelectorActivity::class.java.name, nextStarted()!!.component!!.className)
        // The picker's answer goes through the static PictureSelectionConfig.listener. A null path
        // means onCancel, and a result carries the same file as both path and realPath.
        val listener = PictureSelectionConfig.listener
        if (path == null) listener.onCancel()
        else listener.onResult(mutableListOf(LocalMedia().apply { this.path = path; realPath = path }))
    }

    /** Confirms the latest picker dialog (a jaaksi stand-in) at its first option / selected date. */
    fun confirmPicker() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets work posted by the positive-button callback update the label before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the pending frames (layout passes) run. */
    fun layout() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Counts the root views WindowManagerGlobal holds by reading its private mViews list by
     * reflection, so a test can tell whether a popup window was added.
     */
    fun windows() = WindowManagerGlobal.getInstance().let { g ->
        (g.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(g) as List<*>).size
    }

    /** The model Glide was last asked to load into an image view. */
    fun glideModel(view: View) = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
}

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @Before
    fun setUp() = AppTestSupport.reset()

    @Test
    fun mineTabShowsCheckedOrgUserAndOpensItsEntries() {
        AppTestSupport.login("13800000107")
        // The account logged in here is an organisation. The tab shows its name, certified
        // subtitle and org avatar, and the org manager entry is visible.
        val b = MineSupport.mineTab().binding
        assertEquals("思维数学学堂", b.tvUserName.text.toString())
        assertEquals("13800000107", b.tvMeTel.text.toString())
        assertEquals("已认证机构", b.tvMeSubTitle.text.toString())
        assertTrue(MineSupport.glideModel(b.ivMineHeader).contains("org/107.jpg"))
        assertEquals(View.VISIBLE, b.labelMineOrgManager.visibility)
        // Each entry must start its own activity. The org manager entry opens H5Activity with the
        // manage page followed by the current token. Afterwards the phone entry starts an
        // ACTION_DIAL intent for the config's service number.
        mapOf(
            b.layoutMineInfo to MeActivity::class, b.tvMineCoupon to CouponActivity::class,
            b.labelMineCollect to MineCollectActivity::class, b.labelMineVideo to MineVideoActivity::class,
            b.layoutMineFocus to MineFocusActivity::class, b.labelMineMsg to MsgActivity::class,
            b.labelMineSets to SettingsActivity::class, b.labelJoin to MyJoinActivity::class,
            b.labelMineOrgManager to H5Activity::class,
        ).forEach { (view, cls) ->
            view.performClick()
            val intent = nextStarted()!!
            assertEquals(cls.java.name, intent.component!!.className)
            if (cls == H5Activity::class) assertEquals(
                "https://www.example.com/org/manage?token=" + SpUserModel.getToken(), intent.getStringExtra("params_id"))
        }
        b.labelMineTel.performClick()
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL to "tel:400-800-1234", dial.action to dial.data.toString())
    }

    @Test
    fun meSavesPersonProfileAndMineTabShowsIt() {
        AppTestSupport.login("13900001101")
        val tab = MineSupport.mineTab()
        // A person account hides the org manager entry.
        assertEquals(View.GONE, tab.binding.labelMineOrgManager.visibility)
        val me = MineSupport.open(tab.binding.ivMineHeader, MeActivity::class.java)
        val picture = MineSupport.picture("avatar")
        MineSupport.pick(me.binding.ivMeHeader, picture)
        MineSupport.pick(me.binding.ivMeHeader, null) // a cancelled pick keeps the picture
        assertEquals(picture, me.picRealPath)
        me.binding.labelSex.performClick()
        MineSupport.confirmPicker()
        // confirmPicker accepts the first option and the preselected date, which give the sex and
        // birthday values asserted here.
        assertEquals("男", me.binding.labelSex.getContentText().text.toString())
        me.binding.labelBirthday.performClick()
        MineSupport.confirmPicker()
        assertEquals("2000-01-01", me.binding.labelBirthday.getContentText().text.toString())

        me.binding.tvRequest.performClick() // no email yet
        AppTestSupport.settle()
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast())
        // Saving without an email shows a toast and leaves the screen open.
        assertFalse(me.isFinishing)

        me.binding.editEmail.getContentText().setText("me@example.com")
        me.binding.tvRequest.performClick()
        // The save is done once the screen finishes and the stored user carries the new sex value.
        // The birthday is stored in seconds, hence the * 1000 before formatting.
        waitFor { me.isFinishing && SpUserModel.getUser().sex == "1" }
        val user = SpUserModel.getUser()
        assertEquals("me@example.com" to "2000-01-01", user.email to FormatManager.getDateFormat(user.birthday!!.toLong() * 1000))
        // The picked file is uploaded, and the stored avatar holds the server's image path. The
        // still-open mine tab must then load that path through Glide.
        assertTrue(user.avatar!!.contains("/images/"))
        waitFor { MineSupport.glideModel(tab.binding.ivMineHeader).contains(user.avatar!!) }
    }

    @Test
    fun mineTabCountsAFollowOnReturn() {
        AppTestSupport.login("13900001104")
        val b = MineSupport.mineTab().binding
        assertEquals("0", b.tvMeFocus.text.toString())
        // The follow is made directly through httpService, so the tab only learns of it when shown
        // again. Switching to home and back must refresh the count from 0 to 1.
        runBlocking { AppConstant.httpService.orgCollect(ReqParams().apply { put("org_id", "101") }) }
        MineSupport.main.get().findViewById<View>(R.id.layout_tabbuttom_1).performClick()
        MineSupport.main.get().findViewById<View>(R.id.layout_tabbuttom_4).performClick()
        waitFor { b.tvMeFocus.text.toString() == "1" }
    }

    @Test
    fun meSavesOrgTypeAndFoundingDate() {
        AppTestSupport.login("13800000101")
        val me = MineSupport.open(MineSupport.mineTab().binding.layoutMineInfo, MeActivity::class.java)
        // For an organisation the same labels carry other fields: labelMeVip shows the org id,
        // labelSex the org type, and labelBirthday the founding date, saved as founded_time in
        // seconds.
        assertEquals("101", me.binding.labelMeVip.getContentText().text.toString())
        me.binding.labelSex.performClick()
        MineSupport.confirmPicker()
        assertEquals("艺术培训", me.binding.labelSex.getContentText().text.toString())
        me.binding.labelBirthday.performClick()
        MineSupport.confirmPicker()
        me.binding.editEmail.getContentText().setText("org@example.com")
        me.binding.tvRequest.performClick()
        waitFor { me.isFinishing && SpUserModel.getUser().org_type == "1" }
        assertEquals("2000-01-01", FormatManager.getDateFormat(SpUserModel.getUser().founded_time!!.toLong() * 1000))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun couponListsCardAndCouponsByStatus() {
        AppTestSupport.login("13900001102")
        val coupon = MineSupport.open(MineSupport.mineTab().binding.tvMineCoupon, CouponActivity::class.java)
        val rv = coupon.binding.recyclerView
        fun text(i: Int, id: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id)
        // Rows 0 and 2 are section titles, row 1 is the card, and rows 3 to 5 are coupons, the
        // last of which is no longer valid.
        assertEquals(listOf("会员卡", "优惠券"), listOf(0, 2).map { text(it, R.id.tvCouponTitle).text.toString() })
        assertEquals(listOf("会员专享", "可使用", "可使用", "已失效"), listOf(1, 3, 4, 5).map { text(it, R.id.tv_status).text.toString() })
        // The use button's fill depends on status: the card row and the invalid coupon row must
        // get different colours.
        val colors = listOf(1, 5).map { (text(it, R.id.tvCouponUse).background as GradientDrawable).color?.defaultColor }
        assertEquals(listOf(Color.parseColor("#FB5339"), Color.parseColor("#D1D1D1")), colors)
    }

    @Test
    fun myJoinListsClaimsAndUsesAUsableOne() = runBlocking {
        AppTestSupport.login("13900001103")
        val http = AppConstant.httpService
        // Three events are claimed and the second is marked used before the screen opens, so it
        // must list three rows with only the middle one used.
        listOf("1011", "1012", "1071").forEach { http.eventCollect(ReqParams().apply { put("event_id", it) }) }
        http.setUsed(ReqParams().apply { put("event_id", "1012") })
        val join = MineSupport.open(MineSupport.mineTab().binding.labelJoin, MyJoinActivity::class.java)
        waitFor { join.recyclerAdapter!!.data.size == 3 }
        MineSupport.layout()
        val rv: RecyclerView = join.binding.recyclerView
        fun status(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvJoinStatus)
        assertEquals(listOf("未使用", "已使用", "未使用"), (0..2).map { status(it).text.toString() })

        // The window count taken before the tap lets the test prove that tapping a used entry adds
        // no popup.
        val windows = MineSupport.windows()
        status(1).performClick() // used: no popup
        AppTestSupport.settle()
        assertEquals(windows, MineSupport.windows())
        status(0).performClick()
        AppTestSupport.popupView(R.id.action_done).performClick()
        waitFor { join.isFinishing }
        // Confirming the first entry in the popup uses it, and the activity then finishes with
        // RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(join).resultCode)
        val list = http.eventCollection(ReqParams().apply { put("page", "1") }).data!!.event_list!!
        // Afterwards the server lists the first two claimed events as not usable and only the
        // third as usable.
        assertEquals(listOf(false, false, true), list.map { it.can_use })
    }
}
