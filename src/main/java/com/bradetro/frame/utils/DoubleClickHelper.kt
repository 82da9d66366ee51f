/*
 * Reports whether this call and the previous call to isOnDoubleClick came within time
 * milliseconds, using one shared two-slot timestamp array.
 */
package com.bradetro.frame.utils

import android.os.SystemClock

object DoubleClickHelper {
    private val TIME_ARRAY = LongArray(2)


    @JvmOverloads
    fun isOnDoubleClick(time: Int = 1500): Boolean {
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.size - 1) // 数组元素移位
        TIME_ARRAY[TIME_ARRAY.size - 1] = SystemClock.uptimeMillis() // 记录当前点击事件的时间
        return TIME_ARRAY[0] >= SystemClock.uptimeMillis() - time
    }
}
