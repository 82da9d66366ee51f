package com.calritix.educate

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.model.entity.req.ReqVerifyCodeEntity
import com.calritix.educate.mvp.model.sp.SpUserModel
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import java.time.Duration
import mockserver.ApiServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Shared by the app's tests: the server stand-in, started once and named by host.url, and ways
 * to wait for its answers on the main looper.
 */
object AppTestSupport {
    /**
     * Port 0 lets the system pick a free port. host.url is set inside the lazy block, so it is set
     * before anything that goes through server can read it.
     */
    val server: ApiServer by lazy {
        ApiServer.start(0).also { System.setProperty("host.url", it.baseUrl()) }
    }

    /**
     * The preference singletons outlive a test's application, so each test starts them as on a
     * first launch, logged out.
     */
    fun reset() {
        // Touching server starts it and sets host.url before any screen or model reads the base
        // URL.
        server
        // Screens of earlier tests are never destroyed: a fresh bus drops their subscriptions
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        SpUserModel.setFirstCome(true)
        SpUserModel.clear()
    }

    /** Runs the main looper until the condition holds, while answers arrive from the server. */
    fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The condition is checked before the time, so a condition that already holds returns
            // even when the time is up.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Lets the server's answers arrive for a while. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        // waitFor keeps its default 5000 ms, so any ms above that fails with "timed out".
        waitFor { System.currentTimeMillis() >= end }
    }

    /** Runs block while every path of the server answers 404, as when the network fails. */
    fun serverDown(block: () -> Unit) {
        val host = System.getProperty("host.url")
        // Adding a path segment keeps the same host, so requests still arrive but under paths that
        // are not served.
        System.setProperty("host.url", host + "down/")
        try {
            block()
        } finally {
            // Put back even when block throws, so later tests reach the served paths.
            System.setProperty("host.url", host)
        }
    }

    /** Logs in through the server as the app does and stores the login. */
    fun login(mobile: String = "13900000001") = runBlocking {
        server
        // The code is not read from this answer; server.lastCode gives the last one sent to this
        // mobile.
        AppConstant.httpService.getVerifyCode(ReqVerifyCodeEntity(mobile, "1"))
        val resp = AppConstant.httpService.login(ReqLoginEntity().apply {
            this.mobile = mobile
            code = server.lastCode(mobile)
        })
        // A login answer without data throws here instead of storing an empty user.
        SpUserModel.setUserInfoAll(resp.data!!)
    }

    /** The next activity the app started, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A view of the topmost popup window (BasePopup shows its own window). */
    fun popupView(id: Int): View {
        // Moves the main looper's clock on 2 s, so delayed posts such as a popup's show run before
        // the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val global = WindowManagerGlobal.getInstance()
        // Each added window's root view sits in mViews. A popup window is not under the activity's
        // decor view, so it is found only here.
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        fun find(v: View): View? {
            if (v.id == id) return v
            val g = v as? ViewGroup ?: return null
            return (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
        }
        var found: View? = null
        // Searched from the newest window down, so the topmost window wins when several hold the
        // id.
        waitFor { found = roots.reversed().firstNotNullOfOrNull { find(it as View) }; found != null }
        return found!!
    }

    fun <T : Activity> started(cls: Class<T>): Boolean = nextStarted()?.component?.className == cls.name
}
