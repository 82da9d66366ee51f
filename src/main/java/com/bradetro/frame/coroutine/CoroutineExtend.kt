package com.bradetro.frame.coroutine

import androidx.lifecycle.viewModelScope
import com.bradetro.frame.ResponseException
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.bean.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine

/** The code of a successful answer. */
const val SUCCESS_CODE = 200

/**
 * Runs block in the presenter's scope on the main thread. Any error but cancellation is toasted
 * when isShowErrorToast, then handed to error; the loading dialog wraps the call when
 * isShowLoading.
 */
fun KtBasePresenter<*, *>.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend (Throwable) -> Unit = {},
    isShowLoading: Boolean = false,
    isShowErrorToast: Boolean = true
): Job = viewModelScope.launchCoroutine {
    try {
        if (isShowLoading) ui.showLoading()
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (isShowErrorToast) ToastUtil.show(e.message)
        error(e)
    } finally {
        // Runs in finally, so the dialog hides after success, error and cancellation alike.
        if (isShowLoading) ui.hideLoading()
    }
}

/**
 * Shorthand with the defaults: errors toasted, no loading dialog, error handler does nothing.
 */
fun KtBasePresenter<*, *>.launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, {})

/**
 * Unwraps a successful answer; another code, or a success without data, throws
 * ResponseException.
 */
fun <T> check(resp: BaseResponse<T>): T & Any {
    // At this point the code was 200, so the exception carries 200 with "data is null".
    return checkCanNull(resp) ?: throw ResponseException(resp.code, "data is null")
}

/**
 * The JvmName keeps the extension from having the same JVM signature as the top-level check in
 * this file.
 */
@JvmName("checkResponse")
fun <T> BaseResponse<T>.check(): T & Any = check(this)

/**
 * Unwraps a successful answer, whose data may be null; another code throws ResponseException.
 */
fun <T> checkCanNull(resp: BaseResponse<T>): T? {
    if (resp.code != SUCCESS_CODE) throw ResponseException(resp.code, resp.msg)
    return resp.data
}

/**
 * The JvmName keeps the extension from having the same JVM signature as the top-level
 * checkCanNull.
 */
@JvmName("checkResponseCanNull")
fun <T> BaseResponse<T>.checkCanNull(): T? = checkCanNull(this)
