/*
 * Defines the screen–presenter contract. IBaseUi lists what a screen offers its presenter:
 * loading, blank state, titles, context and finish. IBaseP is a lifecycle observer that receives
 * that screen through attachView.
 */
package com.bradetro.frame.base

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.bradetro.frame.SpaceLifecycleObserver

interface KtBaseContract {
    interface IBaseFrameUi

    interface IBaseUi : IBaseFrameUi {
        fun showLoading(msg: String = "")
        fun showLoadingCannotCancel(msg: String)
        fun hideLoading()
        fun showBlank(tip: String? = null, isShowRetry: Boolean = false)
        /**
         * Empty defaults let screens without a title bar skip these.
         */
        fun setTitle(title: CharSequence?) {}
        fun setTitle(@StringRes titleId: Int) {}
        fun setRetryOnclick(c: View.OnClickListener)
        fun hideBlank()
        val uiContext: Context
        fun finish()
    }

    interface IBaseP : SpaceLifecycleObserver {
        fun attachView(view: IBaseUi)
        fun onStartFromFragment()
    }
}
