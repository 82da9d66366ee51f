/*
 * Resource lookups fall back to the application context when given null. dp2px scales by the
 * system display density and adds 0.5 before truncating, so 3 dp at density 2.75 gives 8.25 + 0.5
 * = 8.75, hence 8.
 */
package com.bradetro.frame.utils

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import com.bradetro.frame.base.BaseApplication

object ResourceUtil {
    @JvmStatic
    fun getString(context: Context?, resId: Int): String =
        (context ?: BaseApplication.getApplication()).getString(resId)

    /** The colour of a colour resource. */
    @JvmStatic
    fun getColor(context: Context?, resId: Int): Int =
        ContextCompat.getColor(context ?: BaseApplication.getApplication(), resId)

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
}
