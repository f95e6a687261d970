/*
 * Formats dates as text with SimpleDateFormat in the default locale and checks whether a timestamp
 * falls on the current day. formatNow and formatTime wrap the current moment or a millisecond
 * timestamp in a Date and pass it to formatDate. isSameDay compares two strings rendered that way.
 * isDifferentDay compares Calendar day-of-year fields instead. Nothing is kept between calls.
 */
package com.mc.cpyr.lib_common.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * @名称： DateUtils
 * @功能： 日期工具类，用于获取当前时间并将其格式化为易读的字符串格式。
 */
object DateUtils {

    /**
     * Runs once, when the object is first used and before any of its methods; the call results are
     * discarded.
     */
    init {
        o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 118)
        o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 223)
        o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 160)
        o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 105)
        o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 61)
    }

    /**
     * 获取当前的日期和时间，并根据传入的格式字符串将其格式化为易读的格式。
     *
     * @param format 日期和时间的格式字符串，例如 "yyyy-MM-dd HH:mm:ss"。
     * @return 格式化后的日期和时间字符串。
     */
    fun formatNow(format: String): String {
        return formatDate(Date(), format)
    }

    /**
     * 格式化指定时间戳。
     *
     * @param timeInMillis 时间戳（毫秒）。
     * @param format 日期和时间的格式字符串，例如 "yyyy-MM-dd HH:mm:ss"。
     * @return 格式化后的日期和时间字符串。
     */
    fun formatTime(timeInMillis: Long, format: String): String {
        return formatDate(Date(timeInMillis), format)
    }
    /**
     * 格式化指定日期。
     *
     * @param date 日期对象。
     * @param format 日期和时间的格式字符串，例如 "yyyy-MM-dd HH:mm:ss"。
     * @return 格式化后的日期和时间字符串。
     */
    fun formatDate(date: Date, format: String): String {
        // A new formatter is built on every call, so concurrent callers never share one;
        // SimpleDateFormat itself is not thread-safe. A malformed pattern throws
        // IllegalArgumentException.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * 判断是否是同一天
     *
     * @param timeInMillis 要比较的时间戳
     * @return 如果是同一天返回 true，否则返回 false
     */
    fun isSameDay(timeInMillis: Long): Boolean {
        // The timestamp and the current moment are rendered with the patterns produced here, so
        // what counts as "same" depends only on those patterns.
        val date1 = formatTime(timeInMillis,
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 197))
        val date2 = formatNow(
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 214))
        Log.i(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 114),
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 207) +
                date1 +
                o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 134) +
                date2)
        // This is plain string equality, not a Calendar comparison: true only when both renderings
        // match character for character.
        return date1 == date2
    }

    /**
     * 判断时间戳与当前时间是否不在同一天（仅比较一年中的第几天），为 null 时返回 false
     */
    fun isDifferentDay(time: Long?): Boolean {
        // A null time skips the block, and the elvis operator turns that into false.
        return time?.let {
            val lastDate = Calendar.getInstance()
            val currentDate = Calendar.getInstance()
            lastDate.timeInMillis = it
            // Only DAY_OF_YEAR is compared and the year is ignored, so timestamps on day 10 of two
            // different years give false.
            lastDate[Calendar.DAY_OF_YEAR] != currentDate[Calendar.DAY_OF_YEAR]
        } ?: false
    }
}
