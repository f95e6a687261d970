/*
 * Holds two private string counters and a timestamp, read from JSON through the Gson key names.
 * The counter defaults come from decoder calls. Callers test each counter with the unset checks,
 * and equality covers all three fields.
 */
package com.tz.gg.appproxy.config

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, atTime is 0 and each counter holds whatever its decoder call returns at
 * construction.
 */
class ReportCounter(
    @SerializedName(value = "atCtr")
    private val atCounter: String = StringDecryptor.decrypt2(byteArrayOf(), 250),
    @SerializedName(value = "atTime")
    val atTime: Long = 0L,
    @SerializedName(value = "reportCtr")
    private val reportCounter: String = ByteDecoder.decode(byteArrayOf(114), 66),
) {

    /**
     * Compares by string content against this call's result, so a counter read from JSON with
     * matching text also counts as unset.
     */
    fun isAtCounterUnset(): Boolean {
        return atCounter == StringDecryptor.decrypt2(byteArrayOf(), 213)
    }

    fun isReportCounterUnset(): Boolean {
        return reportCounter == ByteDecoder.decode(byteArrayOf(59), 10)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportCounter) return false

        if (atCounter != other.atCounter) return false
        if (atTime != other.atTime) return false
        if (reportCounter != other.reportCounter) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal instances hash equally. Change both methods
     * together.
     */
    override fun hashCode(): Int {
        var result = atCounter.hashCode()
        result = 31 * result + atTime.hashCode()
        result = 31 * result + reportCounter.hashCode()
        return result
    }

    /**
     * The counters are private, so this text is the only outside view of their values.
     */
    override fun toString(): String {
        return StringDecryptor.decrypt2(byteArrayOf(), 254) +
                atCounter +
                StringDecryptor.decrypt2(byteArrayOf(), 252) +
                atTime +
                StringDecryptor.decrypt2(byteArrayOf(), 183) +
                reportCounter +
                StringDecryptor.decrypt2(byteArrayOf(), 102)
    }
}
