/*
 * Turns raw weather numbers and dates into display labels and resource ids for the widget. Sky
 * codes go straight through to WeatherIconResolver. AQI values are bucketed by getAqiLevel, wind
 * speeds by getWindScaleLevel and the direction input by a binary search over fixed ranges, and
 * each bucket index picks a label from a parallel list. Date helpers build a fresh
 * SimpleDateFormat per call and compare calendars against the current time to choose relative day
 * names.
 */
package com.evnonex.weather.widget

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object WeatherFormatter {

    fun skyCodeToBackgroundRes(skyCode: String): Int {
        return WeatherIconResolver.skyCodeToBackgroundRes(skyCode)
    }

    fun skyCodeToIconRes(skyCode: String): Int {
        return WeatherIconResolver.skyCodeToIconRes(skyCode)
    }

    private val heatLevels = listOf(
        "极热", "极热", "很热", "热", "温暖", "凉爽", "冷", "寒冷", "寒冷"
    )

    /**
     * Buckets are half-open, so 50 gives 1 and 299 gives 4; negative input falls into 0 and
     * anything from 300 up gives 5.
     */
    fun getAqiLevel(aqi: Int): Int = when {
        aqi < 50 -> 0
        aqi < 100 -> 1
        aqi < 150 -> 2
        aqi < 200 -> 3
        aqi < 300 -> 4
        else -> 5
    }

    private val rainChanceLabels = listOf(
        "少发", "较易发", "易发", "极易发"
    )

    private val airQualityLevels = arrayOf(
        "优", "良", "轻污染", "中污染", "重污染", "重污染"
    )

    /**
     * getAqiLevel only returns 0 to 5, which matches the six entries here, so the index cannot go
     * out of bounds.
     */
    fun getAirQualityLabel(aqi: Int): String {
        return airQualityLevels[getAqiLevel(aqi)]
    }

    private val windLevels = listOf(
        "无", "很弱", "很弱", "弱", "弱", "中等", "中等", "强", "强", "很强", "很强", "极强"
    )

    /**
     * Out-of-range indices fall back to the first or last label: negative input gives the first
     * and 12 or more gives the last.
     */
    fun getWindLevel(aqi: Int): String = windLevels.getOrElse(aqi) { if (aqi < 0) "无" else "极强" }

    private val windSpeedRanges = listOf(
        0f..15f, 15f..75f, 75f..105f, 105f..165f,
        165f..195f, 195f..255f, 255f..285f, 285f..345f,
        345f..360f
    )
    private val windDirections = listOf("北", "东北", "东", "东南", "南", "西南", "西", "西北", "北")

    /**
     * The ranges are sorted and touch at their ends, so a boundary value matches whichever range
     * the search probes first. For example, 100 probes index 4 (165..195) and moves left, then
     * index 1 (15..75) and moves right, then matches index 2 (75..105).
     */
    fun getWindDirection(speed: Float): String {
        // 二分查找所在区间
        var start = 0
        var end = windSpeedRanges.lastIndex
        while (start <= end) {
            val mid = start + ((end - start) shr 1)
            val range = windSpeedRanges[mid]
            if (speed in range) {
                return windDirections[mid] + "风"
            }
            if (speed < range.start) {
                end = mid - 1
            } else {
                start = mid + 1
            }
        }
        // Reached only when the input lies outside 0..360, for example a negative value.
        return "N/A"
    }

    private val windForceNames = arrayOf(
        "无风", "软风", "轻风", "微风", "和风", "劲风",
        "强风", "疾风", "大风", "烈风", "狂风", "暴风", "飓风"
    )

    private val ultravioletLevels = arrayOf("最弱", "弱", "中等", "强", "很强")

    /**
     * The index runs from 1 (最弱) to 5 (很强); any other value gives "--".
     */
    fun getUltravioletLevel(index: Int): String = ultravioletLevels.getOrElse(index - 1) { "--" }

    /**
     * getWindScaleLevel returns 0 to 12, matching the thirteen names, so the lookup stays in
     * bounds.
     */
    fun getWindForceName(speed: Float): String = windForceNames[getWindScaleLevel(speed)]

    /**
     * Each threshold is an exclusive upper bound, so 9.0 gives 5 and 32.7 or more gives 12;
     * negative speeds give 0.
     */
    fun getWindScaleLevel(windSpeed: Float): Int = when {
        windSpeed < 0.3f -> 0   // 无风
        windSpeed < 1.6f -> 1   // 软风
        windSpeed < 3.4f -> 2   // 轻风
        windSpeed < 5.5f -> 3   // 微风
        windSpeed < 8.0f -> 4   // 和风
        windSpeed < 10.8f -> 5  // 劲风
        windSpeed < 13.9f -> 6  // 强风
        windSpeed < 17.2f -> 7  // 疾风
        windSpeed < 20.8f -> 8  // 大风
        windSpeed < 24.5f -> 9  // 烈风
        windSpeed < 28.5f -> 10 // 狂风
        windSpeed < 32.7f -> 11 // 暴风
        else -> 12              // 飓风
    }

    /**
     * The result is (min, max) as strings, so [3, 7, 1] gives ("1", "7"), and an empty list gives
     * two dashes.
     */
    fun minMaxOf(raw: List<Int>): Pair<String, String> {
        if (raw.isEmpty()) {
            return Pair("--", "--")
        }
        var max = raw[0]
        var min = raw[0]
        for (item in raw) {
            if (item > max) {
                max = item
            }
            if (item < min) {
                min = item
            }
        }
        return Pair(min.toString(), max.toString())
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date, format: String): String {
        // A new formatter is created on every call and uses the default locale and time zone.
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    fun getHour(date: Date): Int {
        return formatDate(date, "HH").toInt()
    }

    fun formatHour(date: Date): String {
        // Converting through Int drops the leading zero, so 07 becomes 7 before the suffix is
        // appended.
        return "${formatDate(date, "HH").toInt()}点"
    }

    fun formatWeekday(calendar: Calendar): String {
        return formatDay(calendar, false)
    }

    fun formatRelativeDay(calendar: Calendar): String {
        return formatDay(calendar, true)
    }

    fun formatDay(calendar: Calendar, useRelative: Boolean): String {
        val nowCalendar = Calendar.getInstance()

        if (useRelative) {
            val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
            val nowDayOfYear = nowCalendar.get(Calendar.DAY_OF_YEAR)
            // Day offsets are only computed for the same or an adjacent year, with the other
            // year's length bridging the gap. For example, now is day 365 of a 365-day year and
            // the target is day 1 of the next year: 1 + 365 - 365 = 1, which gives the tomorrow
            // label. A gap of more than one year gives Int.MAX_VALUE, so the weekday is used.
            val dayDiff = when (calendar.get(Calendar.YEAR) - nowCalendar.get(Calendar.YEAR)) {
                0 -> dayOfYear - nowDayOfYear
                1 -> dayOfYear + nowCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - nowDayOfYear
                -1 -> dayOfYear - calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - nowDayOfYear
                else -> Int.MAX_VALUE
            }

            when (dayDiff) {
                -1 -> return "昨天"
                0 -> return "今天"
                1 -> return "明天"
                2 -> return "后天"
            }
        }

        // Used when relative naming is off or the offset falls outside -1 to 2.
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "周日"
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            else -> "~"
        }
    }

}
