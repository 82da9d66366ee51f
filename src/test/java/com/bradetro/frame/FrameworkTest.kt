/*
 * Covers many framework utilities under Robolectric, mostly one area per test. The areas are typed
 * shared-preference storage, the logging interceptor's handling of bad JSON and its login event,
 * one Retrofit instance per base URL, and type-filtered Rx buses. Others are number and span
 * formatting, custom views and dialogs that react to clicks, and pixel-checked drawing. The rest
 * are list decoration offsets, a repeating ticker, file logging and double-click timing. Each test
 * builds its own objects on the application or a fresh activity, and the test class itself serves
 * as an EventBus subscriber.
 */
package com.bradetro.frame

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.extend.CommonFormat
import com.bradetro.frame.extend.toCustomMoney2Dot
import com.bradetro.frame.extend.toCustomMoneyPartDot
import com.bradetro.frame.extend.toCustomMoneyPartInt
import com.bradetro.frame.extend.toCustomTimeFormat
import com.bradetro.frame.extend.toDistanceKiloMeterUnit
import com.bradetro.frame.extend.toRichBold
import com.bradetro.frame.extend.toRichColor
import com.bradetro.frame.extend.toRichSize
import com.bradetro.frame.extend.visibleEnable
import com.bradetro.frame.retrofit.CustLogInterceptor
import com.bradetro.frame.retrofit.RespBreakBean
import com.bradetro.frame.retrofit.RetrofitManager
import com.bradetro.frame.rx.RxBehaviorSubjectBus
import com.bradetro.frame.rx.RxPublishBus
import com.bradetro.frame.storagelayer.BaseSp
import com.bradetro.frame.ui.widget.CustomToolBar
import com.bradetro.frame.utils.DoubleClickHelper
import com.bradetro.frame.utils.DpUtil
import com.bradetro.frame.utils.log4j.Logger
import com.bradetro.frame.utils.pulse.Pulse
import com.bradetro.frame.widget.CouponDisplayView
import com.bradetro.frame.widget.SpacesItemDecoration
import com.bradetro.frame.widget.dialog.CommonPopupWindow
import com.bradetro.frame.widget.dialog.CommonSheetBottomDialog
import com.bradetro.frame.widget.label.LabelView
import com.bradetro.frame.widget.tabbottom.LogicFragmentSwitch
import com.bradetro.frame.widget.tabbottom.TabBottomBar
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Wraps BaseSp's put and get on the store named test_sp, so tests can write and read each value
 * type.
 */
class TestSp : BaseSp("test_sp") {
    fun <T> write(key: String, value: T) = put(key, value)
    fun <T> read(key: String, def: T): T = get(key, def)
}

@RunWith(RobolectricTestRunner::class)
class FrameworkTest {
    /**
     * A getter, so each access returns Robolectric's application for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun baseSpStoresEachType() {
        val sp = TestSp()
        sp.write("i", 3); sp.write("s", "x"); sp.write("b", true); sp.write("f", 1.5f); sp.write("l", 7L)
        assertEquals(3, sp.read<Int>("i", 0))
        assertEquals("x", sp.read("s", ""))
        assertTrue(sp.read("b", false))
        assertEquals(1.5f, sp.read("f", 0f), 0f)
        assertEquals(7L, sp.read("l", 0L))
        // An absent key yields the given default.
        assertEquals("def", sp.read("missing", "def"))
    }

    private fun callThrough(body: String): String {
        // CustLogInterceptor is added first, so it sees the response that the second interceptor
        // fabricates: HTTP 200 with the given body and no network. What the call returns is
        // therefore CustLogInterceptor's handling of that body.
        val client = OkHttpClient.Builder().addInterceptor(CustLogInterceptor()).addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build()
        }.build()
        return client.newCall(Request.Builder().url("http://localhost/x").build()).execute().body()!!.string()
    }

    private var breaks = 0

    /**
     * EventBus delivers RespBreakBean posts here only while this instance is registered; only
     * posts with needLogin count.
     */
    @Subscribe
    fun onBreak(bean: RespBreakBean) {
        if (bean.needLogin) breaks++
    }

    @Test
    fun interceptorRewritesInvalidJsonAndPostsLoginBreak() {
        val invalid = Gson().fromJson(callThrough("<html>"), BaseResponse::class.java)
        // A non-JSON body comes back rewritten as JSON whose code is -11111.
        assertEquals(-11111, invalid.code)
        EventBus.getDefault().register(this)
        try {
            // Code 10401 passes through unchanged and posts one login break. Code 200 and the
            // array body post none, hence one break in total.
            assertEquals("{\"code\":10401}", callThrough("{\"code\":10401}"))
            callThrough("{\"code\":200}")
            assertEquals("[{\"code\":10401}]", callThrough("[{\"code\":10401}]")) // an array passes on as it is
            assertEquals(1, breaks)
        } finally {
            // Unregistering in finally keeps this instance off the default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(this)
        }
    }

    @Test
    fun retrofitManagerKeepsOnePerBaseUrl() {
        val a = RetrofitManager.getRetrofitApi(context, "http://127.0.0.1:1/a/", null)
        // The same base URL returns the same cached instance; another URL gets a new one.
        assertSame(a, RetrofitManager.getRetrofitApi(context, "http://127.0.0.1:1/a/", null))
        assertNotSame(a, RetrofitManager.getRetrofitApi(context, "http://127.0.0.1:1/b/", null))
    }

    @Test
    fun rxBusesDeliverByType() {
        val publish = RxPublishBus()
        val got = mutableListOf<String>()
        publish.addDisposable(publish.toObserverAble(String::class.java).subscribe { got += it })
        // The Int post is dropped by the String-typed subscription.
        publish.post(1); publish.post("a")
        val behavior = RxBehaviorSubjectBus()
        // Posted before anyone subscribes, yet delivered, since the behavior bus hands a new
        // subscriber the last posted value.
        behavior.post("late")
        behavior.addDisposable(behavior.toObserverable(String::class.java).subscribe { got += it })
        // After release the publish subscription no longer receives, so "b" never reaches the
        // list.
        publish.release()
        publish.post("b")
        assertEquals(listOf("a", "late"), got)
    }

    @Test
    fun numberAndTextExtensions() {
        // Worked numbers: 1234 prints as 12.34, and 1205 splits into the integer part 12 and the
        // decimal part 05.
        assertEquals("12.34", 1234.toCustomMoney2Dot())
        assertEquals("05", 1205.toCustomMoneyPartDot())
        assertEquals("12", 1205.toCustomMoneyPartInt())
        // 1299 gives 12.9, so the last digit is dropped, not rounded up to 13.0.
        assertEquals("12.9", CommonFormat.numTo1dot(1299))
        // 1500 becomes 1.5KM; with the flag true, 800 is kept as 800 with the 米 unit.
        assertEquals("1.5KM", 1500.toDistanceKiloMeterUnit())
        assertEquals("800米", 800.toDistanceKiloMeterUnit(true))
        assertEquals("1970", 0L.toCustomTimeFormat("yyyy"))
        // toRichSize and toRichColor return the spannable for chaining and mark the matched text:
        // "12" starts at index 6 and "price" at 0.
        val span = SpannableString("price 12").toRichSize("12", 20).toRichColor("price", 0xFF0000)
        assertEquals(6, span.getSpanStart(span.getSpans(0, 8, AbsoluteSizeSpan::class.java)[0]))
        assertEquals(0, span.getSpanStart(span.getSpans(0, 8, ForegroundColorSpan::class.java)[0]))
        // The pattern art|music works as alternatives, so bold spans start at 0 and at 7.
        val bold = SpannableString("art or music").toRichBold("art|music", true, true)
        assertEquals(listOf(0, 7), bold.getSpans(0, 12, StyleSpan::class.java).map { bold.getSpanStart(it) }.sorted())
        val view = View(context)
        // false hides the view with GONE rather than INVISIBLE.
        view.visibleEnable(false)
        assertEquals(View.GONE, view.visibility)
        view.visibleEnable(true)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun labelViewReadsAttributes() {
        // The attribute set gives tip text, content text and labTipGone=true, which hides the tip
        // view.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.labTip, "Tip").addAttribute(R.attr.labContent, "Body")
            .addAttribute(R.attr.labTipGone, "true").build()
        val label = LabelView(context, attrs)
        assertEquals("Body", label.getContentText().text)
        assertEquals(View.GONE, label.getTipText().visibility)
        label.setLabContent("New")
        assertEquals("New", label.getContentText().text)
    }

    @Test
    fun tabBarSelectsAndVetoes() {
        val bar = TabBottomBar(context)
        val tabs = listOf(R.id.layout_tabbuttom_1, R.id.layout_tabbuttom_2, R.id.layout_tabbuttom_3, R.id.layout_tabbuttom_4)
            .map { bar.findViewById<View>(it) }
        val asked = mutableListOf<Int>()
        // The listener records each index it is asked about and returns true only for 3; true
        // vetoes selection, so tab 1 stays selected.
        bar.setOnIndexListener { asked += it; it == 3 }
        tabs[1].performClick()
        assertTrue(tabs[1].isSelected)
        tabs[3].performClick()
        assertFalse(tabs[3].isSelected)
        assertTrue(tabs[1].isSelected)
        // This call selects tab 2 without asking the listener, so asked stays [1, 3].
        bar.setIndexSelect(2, false)
        assertTrue(tabs[2].isSelected)
        assertEquals(listOf(1, 3), asked)
    }

    @Test
    fun fragmentSwitchAddsOnceThenHidesAndShows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val switch = LogicFragmentSwitch(activity, android.R.id.content)
        val first = Fragment()
        val second = Fragment()
        switch.showFragmentById(0, first)
        switch.showFragmentById(1, second)
        // Id 0 was already added, so the new Fragment passed with it is ignored and first is shown
        // again.
        switch.showFragmentById(0, Fragment())
        activity.supportFragmentManager.executePendingTransactions()
        // Only the two first-time fragments were added, and second is hidden rather than removed.
        assertEquals(listOf(first, second), activity.supportFragmentManager.fragments)
        assertFalse(first.isHidden)
        assertTrue(second.isHidden)
    }

    @Test
    fun dialogsAndToolbarReportClicks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var right = 0
        // Single-button style hides the cancel button, and the right label and listener go to the
        // done button.
        val popup = CommonPopupWindow(activity).setTitleText("T").setSingleButtonStyle(true)
            .setRightClickListener("OK") { right++ }
        assertEquals(View.GONE, popup.binding.actionCancel.visibility)
        assertEquals("OK", popup.binding.actionDone.text)
        popup.binding.actionDone.performClick()
        assertEquals(1, right)

        val picked = mutableListOf<String>()
        val sheet = CommonSheetBottomDialog(activity)
        // The item callback's result decides closing: "a" returns false and keeps the sheet open,
        // while "b" dismisses it.
        sheet.addItem(0, arrayOf("a", "b")) { _, s -> picked += s; s == "b" }
        sheet.show()
        val rows = sheet.findViewById<LinearLayout>(R.id.layoutSheetBottom)!!
        val texts = (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<TextView>()
        texts[0].performClick()
        assertTrue(sheet.isShowing)
        texts[1].performClick()
        assertFalse(sheet.isShowing)
        assertEquals(listOf("a", "b"), picked)

        var back = 0
        val toolbar = CustomToolBar(activity)
        toolbar.setBackListener { back++ }
        toolbar.setCustomTitle("Head")
        // Clicking tvBack calls the back listener once.
        toolbar.findViewById<View>(R.id.tvBack).performClick()
        assertEquals(1, back)
        assertEquals("Head", toolbar.findViewById<TextView>(R.id.tvTitle).text)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun couponViewDrawsDashedLineAndNotches() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.couponCircleColor, "#FF0000")
            .addAttribute(R.attr.couponLineColor, "#0000FF").addAttribute(R.attr.couponLineMarginBottom, "10px").build()
        val coupon = CouponDisplayView(context, attrs)
        coupon.layout(0, 0, 200, 100)
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        coupon.draw(Canvas(bitmap))
        // With a 10px margin in a 100px-high view, the line lies at y 90. At that height both side
        // edges are red notch circles and x 40 is the blue dashed line. The middle height stays
        // fully transparent.
        assertEquals(Color.RED, bitmap.getPixel(2, 90))
        assertEquals(Color.RED, bitmap.getPixel(197, 90))
        val line = bitmap.getPixel(40, 90)
        assertTrue(Color.alpha(line) > 0 && Color.blue(line) == 255 && Color.red(line) == 0)
        assertEquals(0, bitmap.getPixel(40, 50))

        val plain = CouponDisplayView(context) // made in code: the default colours and margin
        plain.layout(0, 0, 200, 100)
        val plainBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        plain.draw(Canvas(plainBitmap))
        // Without attributes the notch colour is black and the line sits 40dp above the bottom.
        assertEquals(Color.BLACK, plainBitmap.getPixel(2, 100 - DpUtil.dp2px(40f)))
    }

    @Test
    fun spacesDecorationGivesTopAndEndGaps() {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(p: android.view.ViewGroup, t: Int) = object : RecyclerView.ViewHolder(View(context)) {}
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
            override fun getItemCount() = 3
        }
        // measure and layout create the three children, so getChildAt works for each position.
        list.measure(0, 0); list.layout(0, 0, 100, 1000)
        // With a 10 gap and both top and end gaps enabled, only the first item gets a top offset
        // and only the last a bottom one.
        val decoration = SpacesItemDecoration(10).buildEndAdd(true)
        decoration.setTop(true)
        val offsets = (0 until 3).map { Rect().also { r -> decoration.getItemOffsets(r, list.getChildAt(it), list, RecyclerView.State()) } }
        assertTrue(offsets[0].top > 0)
        assertEquals(0, offsets[1].top)
        assertTrue(offsets[2].bottom > 0)
        assertEquals(0, offsets[1].bottom)
    }

    @Test
    fun pulseTicksUntilEnded() {
        val pulse = Pulse()
        var ticks = 0
        // With units set to 100, idling 350 ms yields three ticks. The 500 ms after end add none,
        // and the second start did not double them.
        pulse.units = 100
        pulse.listener = com.bradetro.frame.utils.pulse.OnListener { ticks++ }
        pulse.start()
        pulse.start() // a second start keeps one loop
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        pulse.end()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(3, ticks)
    }

    @Test
    fun loggerWritesThroughLog4jAndDoubleClickNeedsTwoPresses() {
        val file = File(context.cacheDir, "app.log")
        // Logger writes to app.log in the cache dir, where the warning then appears as
        // [WARN][Tag]warned.
        Logger.config(file.path, true, android.util.Log.DEBUG, 1024 * 1024)
        Logger.w("Tag", "warned", RuntimeException("cause"))
        assertTrue(file.readText().contains("[WARN][Tag]warned"))

        // Idling two seconds first keeps any earlier press out of the window, so the first call is
        // false and an immediate second one true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(DoubleClickHelper.isOnDoubleClick())
        assertTrue(DoubleClickHelper.isOnDoubleClick())
    }
}
