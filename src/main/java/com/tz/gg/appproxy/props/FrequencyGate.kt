/*
 * Reports whether the stored AppProxy timestamp falls on the same calendar day as now. The answer
 * is cached for three hours.
 */
package com.tz.gg.appproxy.props

import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.cache.TimedCache
import com.dn.vi.app.cm.logger.AppLogger
import com.tz.gg.appproxy.AppProxy
import java.util.Calendar
import java.util.concurrent.TimeUnit

object FrequencyGate {

    /**
     * Until the cached answer expires, a change of day is not noticed.
     */
    private val cachedFlag = TimedCache<Boolean>(TimeUnit.HOURS.toMillis(3))

    fun shouldShowToday(): Boolean {
        return cachedFlag.get() ?: (AppProxy.storedTimestamp.call().toLong()
            .let { positiveDaysBetween(it, System.currentTimeMillis()) } < 1)
            .also { cachedFlag.set(it) }
    }

    /**
     * Counts calendar days, not 24-hour spans. For example, 23:00 to 01:00 the next day gives 1,
     * and any change of year gives 365.
     */
    fun daysBetween(start: Long, end: Long): Int {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.timeInMillis = start
        endDate.timeInMillis = end
        val dayStart = startDate[Calendar.DAY_OF_YEAR]
        val dayEnd = endDate[Calendar.DAY_OF_YEAR]
        return if (startDate[Calendar.YEAR] != endDate[Calendar.YEAR]) 365
        else if (dayStart != dayEnd) Math.abs(dayEnd - dayStart) else 0
    }

    fun positiveDaysBetween(start: Long, end: Long): Int {
        // A timestamp below 1000 counts as unset and gives 0, and so does an end that is not after
        // the start.
        if (start < 1000) return 0;
        if (end > start) {
            return daysBetween(start, end).also {
                AppLogger.log(StringDecryptor.decrypt2(byteArrayOf(), 245)+it)
            }.takeIf { it > 0 } ?: 0
        }
        return 0
    }
}
