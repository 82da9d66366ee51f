/*
 * Extension functions that format hundredths as money text, convert dp to pixels through
 * ResourceUtil, label distances in metres or kilometres, and format Long millisecond timestamps as
 * dates.
 */
package com.bradetro.frame.extend

import com.bradetro.frame.utils.ResourceUtil
import java.text.DecimalFormat
import java.text.SimpleDateFormat

/**
 * 多变量数据类型扩展
 */

/**
 * 格式化金钱额度
 */
fun Int.toCustomMoney2Dot(): String {
    return CommonFormat.numTo2dot(this)
}

/**
 * 获取小数部分
 */
fun Int.toCustomMoneyPartDot(): String {
    // Zero-padded: 1205 gives "05".
    return (this % 100).toString().padStart(2, '0')
}

/**
 * 获取整数部分
 */
fun Int.toCustomMoneyPartInt(): String {
    // Integer division truncates toward zero, so 1299 gives "12" and -150 gives "-1".
    return (this / 100).toString()
}

/**
 * 转为像素
 */
fun Float.toCustomDp() : Int {
    return ResourceUtil.dp2px(this)
}

/**
 * 转为像素
 */
fun Int.toCustomDp() : Int {
    return ResourceUtil.dp2px(this)
}

/**
 * 距离单位转换
 */
fun Int.toDistanceKiloMeterUnit(isChinese: Boolean = false) : String {
    val df = DecimalFormat("##0.0")
    // Only values above 1000 switch to kilometres, so 1000 stays "1000M" while 2500 gives "2.5KM"
    // with one decimal.
    return if (this > 1000) {
        val kiloMeter = df.format(this/ 1000f)
        if (isChinese) "${kiloMeter}公里" else "${kiloMeter}KM"
    } else {
        toDistanceMeterUnit(isChinese)
    }
}

/**
 * 距离单位转换
 */
fun Int.toDistanceMeterUnit(isChinese: Boolean = false) : String {
    return if (isChinese) "${this}米" else "${this}M"
}

/**
 * 时间格式化
 */
fun Long.toCustomTimeFormatYyyy(): String {
    // A new formatter is built on every call and uses the device's default locale and time zone.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return simpleDateFormat.format(this)
}

/**
 * 自定义时间格式
 */
fun Long.toCustomTimeFormat(format: String): String {
    val simpleDateFormat = SimpleDateFormat(format)
    return simpleDateFormat.format(this)
}
