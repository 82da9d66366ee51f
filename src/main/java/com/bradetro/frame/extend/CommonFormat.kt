/*
 * Turns an integer count of hundredths into a decimal string, keeping either two digits or one
 * truncated digit.
 */
package com.bradetro.frame.extend

import kotlin.math.abs

object CommonFormat {

    /**
     * 格式化金钱
     */
    fun numTo2dot(num: Int): String {
        // Input is in hundredths; 1234 gives "12.34", 5 gives "0.05", -150 gives "-1.50".
        val intPart = abs(num / 100)
        val strPart = String.format("%02d", abs(num % 100))
        return "${if (num < 0) "-" else ""}$intPart.$strPart"
    }

    /**
     * 保留1位小数点，并舍弃后面的
     */
    fun numTo1dot(num: Int): String {
        // Only the tenths digit is kept, not rounded: 1234 gives "12.3" and -159 gives "-1.5".
        return "${if (num < 0) "-" else ""}${abs(num / 100)}.${abs(num % 100 / 10)}"
    }
}
