/*
 * Implements every IBaseUi method with an empty body, so a presenter can hold a UI that shows
 * nothing and finishes nothing. uiContext returns the application from
 * BaseApplication.getApplication(), and both setTitle overloads fall through to the interface
 * defaults.
 */
package com.bradetro.frame.base

import android.content.Context
import android.view.View

/**
 * 简易的ui实现，实现所有方法
 */
class KtSimpleUi : KtBaseContract.IBaseUi {
    override fun showLoading(msg: String) {
        // no code
    }

    override fun hideLoading() {
        // no code
    }

    override fun showLoadingCannotCancel(msg: String) {
        // no code
    }

    override fun showBlank(tip: String?, isShowRetry: Boolean) {
        // no code
    }

    override fun setRetryOnclick(c: View.OnClickListener) {
        // no code
    }

    override fun hideBlank() {
        // no code
    }

    /**
     * Returns the application rather than an activity context.
     */
    override val uiContext: Context
        get() = BaseApplication.getApplication()

    override fun finish() {
        // no code
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
    }
}
