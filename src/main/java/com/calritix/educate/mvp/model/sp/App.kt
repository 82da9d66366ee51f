/*
 * The application class, with a static accessor for the application context.
 */
package com.calritix.educate.mvp.model.sp

import android.content.Context
import com.bradetro.frame.base.BaseApplication

/**
 * The application class (manifest android:name).
 */
class App : BaseApplication() {
    companion object {
        /**
         * JvmStatic lets Java code call App.context() directly.
         */
        @JvmStatic
        fun context(): Context = BaseApplication.getApplication()
    }
}
