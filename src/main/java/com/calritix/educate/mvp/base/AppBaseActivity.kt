/*
 * Base activity that applies an ImmersionBar status and navigation bar style right after the
 * framework's onCreate, unless a subclass turns it off. The style object is built on the first
 * read of statusBarConfig by createStatusBarConfig, which subclasses may override.
 */
package com.calritix.educate.mvp.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.bradetro.frame.base.KtBaseActivity
import com.bradetro.frame.base.KtBasePresenter
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R

abstract class AppBaseActivity<P : KtBasePresenter<*, *>, VB : ViewBinding> :
    KtBaseActivity<P, VB>() {

    private var mImmersionBar: ImmersionBar? = null

    protected open fun isStatusBarEnabled(): Boolean = true

    protected open fun isStatusBarDarkFont(): Boolean = true

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isStatusBarEnabled()) {
            statusBarConfig.init()
        }
    }

    /**
     * Created once and cached, so every later read returns the same instance and init() reapplies
     * the same settings.
     */
    val statusBarConfig: ImmersionBar
        get() {
            if (mImmersionBar == null) {
                mImmersionBar = createStatusBarConfig()
            }
            return mImmersionBar!!
        }

    /**
     * isStatusBarDarkFont is read only here, so overriding it has effect only if statusBarConfig
     * has not been read yet.
     */
    protected open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColor(R.color.white)
            .autoDarkModeEnable(true, 0.2f)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
    }

}
