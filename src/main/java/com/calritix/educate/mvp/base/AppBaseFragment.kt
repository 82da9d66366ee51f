/*
 * Base fragment that can apply an ImmersionBar bar style, off by default, while the activity base
 * has it on. When enabled, the style is applied once the view exists and again on every resume, so
 * coming back to this fragment brings back its own bar look.
 */
package com.calritix.educate.mvp.base

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.bradetro.frame.base.KtBaseFragment
import com.bradetro.frame.base.KtBasePresenter
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R

abstract class AppBaseFragment<P : KtBasePresenter<*, *>, VB : ViewBinding> : KtBaseFragment<P, VB>() {

    private var mImmersionBar: ImmersionBar? = null

    protected open fun isStatusBarEnabled(): Boolean = false

    protected open fun isStatusBarDarkFont(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isStatusBarEnabled()) {
            statusBarConfig.init()
        }
    }

    /**
     * Applying the style again here restores it whenever the fragment becomes active, not only
     * when its view is first created.
     */
    override fun onResume() {
        super.onResume()
        if (isStatusBarEnabled()) {
            statusBarConfig.init()
        }
    }

    val statusBarConfig: ImmersionBar
        get() {
            if (mImmersionBar == null) {
                mImmersionBar = createStatusBarConfig()
            }
            return mImmersionBar!!
        }

    /**
     * Unlike the activity version, this sets neither a status bar color nor fitsSystemWindows.
     */
    protected open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColor(R.color.white)
            .autoDarkModeEnable(true, 0.2f)
    }

}
