/*
 * Converts sp and dp values to pixels using the system display metrics, not those of any
 * particular context.
 */
package com.bradetro.frame.utils

import android.content.res.Resources
import android.util.TypedValue

object DpUtil {

    /**
     * sp转px  !!!! 代码中衍生的控件宽高必须传px值
     *
     * @param spVal sp值
     */
    @JvmStatic
    fun sp2px(spVal: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                Resources.getSystem().displayMetrics)
    }

    /**
     * dp转px  !!!! 代码中衍生的控件宽高必须传px值
     *
     * @param dpVal dp值
     */
    @JvmStatic
    fun dp2px(dpVal: Float): Int {
        // Adding 0.5 before truncating rounds a positive result to the nearest pixel; for example,
        // 3dp at density 1.5 gives 4.5, which becomes 5.
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                Resources.getSystem().displayMetrics) + 0.5).toInt()
    }
}
