/*
 * Checks the web page screen as opened through Router: the URL it loads, how its title is set,
 * that links stay in the same WebView, that SSL errors cancel, and how the file input's chooser
 * hands files back. The shadow WebView records the last loaded URL and the clients the activity
 * installed, so the tests call those clients directly to play page events. File picks go through
 * the picture selector's shared listener, which the chooser opens each time.
 */
package com.calritix.educate

import android.app.Activity
import android.net.Uri
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.activity.H5Activity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class H5Test {
    @Before
    fun setUp() = AppTestSupport.reset()

    /** Opens H5Activity with the intent the router builds. */
    private fun open(jump: (Activity) -> Unit): H5Activity {
        // A plain activity gives Router something to start from; the intent it starts then builds
        // H5Activity.
        jump(Robolectric.buildActivity(Activity::class.java).setup().get())
        return Robolectric.buildActivity(H5Activity::class.java, AppTestSupport.nextStarted()).setup().get()
    }

    private val H5Activity.web get() = findViewById<WebView>(R.id.webView)
    private val H5Activity.shownTitle get() = findViewById<TextView>(R.id.tvTitle).text.toString()

    @Test
    fun loadsGivenUrlTitlesItAndOpensLinksInPlace() {
        val terms = open { Router.jumpH5User(it) }
        assertEquals(Router.URI_TERMS, shadowOf(terms.web).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, terms.web.settings.mixedContentMode)
        // The terms page gets a fixed title once it finishes, not the page's own title.
        shadowOf(terms.web).webViewClient.onPageFinished(terms.web, Router.URI_TERMS)
        assertEquals("用户服务协议", terms.shownTitle)

        val url = "https://www.example.com/about.html"
        val about = open { Router.jumpH5Activity(it, url) }
        val client = shadowOf(about.web).webViewClient
        assertEquals(url, shadowOf(about.web).lastLoadedUrl)
        client.onPageFinished(about.web, url)
        // Other pages take their title from the WebView itself.
        assertEquals(about.web.title, about.shownTitle)

        // True means the client handled the link, loading it into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(about.web, "https://www.example.com/next.html"))
        assertEquals("https://www.example.com/next.html", shadowOf(about.web).lastLoadedUrl)

        var cancelled = false
        // The handler only records cancel; a null error still must make the client cancel.
        client.onReceivedSslError(about.web, object : SslErrorHandler() {
            override fun cancel() { cancelled = true }
        }, null)
        assertTrue(cancelled)
    }

    @Test
    fun fileInputHandsBackChosenFileOrNothing() {
        val h5 = open { Router.jumpH5Activity(it, "https://www.example.com/form.html") }
        val chrome = shadowOf(h5.web).webChromeClient
        val got = mutableListOf<Array<Uri>?>()
        fun choose(pick: () -> Unit) {
            AppTestSupport.settle(850) // the selector ignores a second open within 800 ms
            // Each chooser gets a callback that appends whatever it is handed, so got keeps the
            // results in order.
            chrome.onShowFileChooser(h5.web, ValueCallback { got.add(it) }, null)
            assertTrue(AppTestSupport.started(PictureSelectorActivity::class.java))
            pick()
        }
        // A real file is needed so the first pick points at something that exists.
        val file = File.createTempFile("pick", ".jpg")
        val media = { path: String -> mutableListOf(LocalMedia().apply { this.path = path; realPath = path }) }

        choose { PictureSelectionConfig.listener.onResult(media(file.path)) }
        choose { PictureSelectionConfig.listener.onCancel() }
        choose { PictureSelectionConfig.listener.onResult(media(file.path + ".gone")) }
        assertEquals(3, got.size)
        // An existing file comes back as its file URI; a cancel and a missing file both come back
        // as null.
        assertArrayEquals(arrayOf(Uri.fromFile(file)), got[0])
        assertNull(got[1])
        assertNull(got[2])
    }
}
