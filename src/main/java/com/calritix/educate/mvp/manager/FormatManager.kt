/*
 * Formats dates as text, creating a new SimpleDateFormat on each call; a null Date falls back to
 * the current time, but a null Long falls back to 0, the epoch.
 */
package com.calritix.educate.mvp.manager

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 统一的时间格式化类
 */
object FormatManager{

    fun  getDateFormat(date:Date?): String = SimpleDateFormat("yyyy-MM-dd").format(date ?: Date())

    fun  getDateFormat(date:Long?): String = SimpleDateFormat("yyyy-MM-dd").format(date ?: 0L)

    fun  getDateFormatFull(date:Date?): String = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date ?: Date())

    fun  getDateFormatMsg(date:Long?): String = SimpleDateFormat("MM-dd HH:mm").format(date ?: 0L)
}
