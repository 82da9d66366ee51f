/*
 * Tests the presenter's launch helper together with check and checkCanNull. A recording ui logs
 * each loading show and hide, and idle() drains the main looper so that launched blocks finish.
 * The cases cover data unwrapped on success, ResponseException for an error code or null data, and
 * a plain thrown exception.
 */
package com.bradetro.frame

import android.content.Context
import android.os.Looper
import android.view.View
import com.bradetro.frame.base.BaseApplication
import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.checkCanNull
import com.bradetro.frame.coroutine.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Records every show and hide of loading as strings; the other ui calls do nothing.
 */
class RecordingUi : KtBaseContract.IBaseUi {
    val events = mutableListOf<String>()
    override fun showLoading(msg: String) { events += "show" }
    override fun showLoadingCannotCancel(msg: String) { events += "show" }
    override fun hideLoading() { events += "hide" }
    override fun showBlank(tip: String?, isShowRetry: Boolean) {}
    override fun setRetryOnclick(c: View.OnClickListener) {}
    override fun hideBlank() {}
    override val uiContext: Context get() = BaseApplication.getApplication()
    override fun finish() {}
}

@RunWith(RobolectricTestRunner::class)
class CoroutineTest {
    private val recorder = RecordingUi()
    /**
     * Each test gets a new TestPresenter attached to the recorder, so launch reports loading to
     * it.
     */
    private val presenter = TestPresenter().apply { attachView(recorder) }

    private fun <T> response(code: Int, data: T?, msg: String? = null) =
        BaseResponse<T>().apply { this.code = code; this.data = data; this.msg = msg }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun successUnwrapsDataAroundLoading() {
        var result: String? = null
        presenter.launch({ result = check(response(200, "x")) }, isShowLoading = true)
        idle()
        assertEquals("x", result)
        assertEquals(listOf("show", "hide"), recorder.events)
        // checkCanNull returns null for a 200 response with no data, whereas check throws for it,
        // as the next test shows.
        assertNull(checkCanNull(response<String>(200, null)))
    }

    @Test
    fun errorCodeAndNullDataThrowAndToast() {
        var error: Throwable? = null
        // A 500 code reaches the error handler as a ResponseException carrying that code, and with
        // these flags its msg is shown as a toast.
        presenter.launch({ check(response<String>(500, null, "bad")) }, { error = it }, false, true)
        idle()
        assertEquals(500, (error as ResponseException).responseCode)
        assertEquals("bad", ShadowToast.getTextOfLatestToast())

        // Code 200 with null data also fails check, and the exception keeps code 200.
        presenter.launch({ response<String>(200, null).check() }, { error = it })
        idle()
        assertEquals(200, (error as ResponseException).responseCode)
    }

    @Test
    fun thrownErrorHidesLoadingWithoutToast() {
        var error: Throwable? = null
        presenter.launch({ throw IllegalStateException("boom") }, { error = it }, true, false)
        idle()
        assertEquals("boom", error!!.message)
        assertEquals(listOf("show", "hide"), recorder.events)
        // Loading is still hidden after the throw, and with these flags a non-response exception
        // shows no toast.
        assertTrue(ShadowToast.shownToastCount() == 0)
    }
}
