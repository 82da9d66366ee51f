/*
 * Walks the app from SplashActivity through the privacy popup to MainActivity, printing each
 * screen's visible texts and saving a PNG of the main window. texts walks the view tree depth
 * first, skips views that are not shown and drops blank TextView texts; show joins the result with
 * " | ". Location permissions and a last known GPS fix are set before launch, so the home tab's
 * city picker has a place to work from. NATIVE graphics mode lets root.draw render real pixels
 * into the bitmap.
 */
package com.calritix.educate

import android.Manifest
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Runs the app as Android would, under Robolectric (README's start command): the server
 * stand-in, a first launch, consent to the privacy terms, then the main screen and its tabs.
 * Prints what each screen shows and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [GuangzhouGeocoder::class])
class StartApp {
    private fun texts(view: View): List<String> = when {
        // Because isShown is checked before recursing, a hidden ViewGroup contributes none of its
        // children.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(name: String, view: View) = println("== $name: ${texts(view).joinToString(" | ")}")

    @Test
    fun start() {
        AppTestSupport.reset()
        println("server stand-in at ${AppTestSupport.server.baseUrl()}")
        // The device's place, which the home tab's city picker locates
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.13; longitude = 113.32 })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("SplashActivity", splash.window.decorView)
        // Advances the main looper clock one second, so the splash's delayed work runs before the
        // popup is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val agree = AppTestSupport.popupView(R.id.action_done)
        show("privacy popup", agree.rootView)
        agree.performClick()

        // Agreeing starts MainActivity. It is built from that intent and made visible, so it gets
        // laid out with a real size to draw.
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.nextStarted()).setup().visible().get()
        AppTestSupport.settle(1000)
        val root = main.window.decorView
        show("MainActivity (home tab)", root)
        // coerceAtLeast(1) keeps the width and height above zero, because createBitmap rejects a
        // zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/main-screen.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${png.absolutePath}")
        main.findViewById<View>(R.id.tv_home_address).performClick()
        // The city picker is shown as an AlertDialog. Its items are printed and the dialog is
        // dismissed before the tab loop.
        AppTestSupport.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        println("== city picker: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.joinToString(" | "))
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        listOf("focus" to R.id.layout_tabbuttom_2, "video" to R.id.layout_tabbuttom_3).forEach { (tab, id) ->
            main.findViewById<View>(id).performClick()
            AppTestSupport.settle(500)
            show("MainActivity ($tab tab)", root)
        }
    }
}
