/*
 * Holds proxy settings as nullable strings, filled from JSON keys through @SerializedName or, for
 * three fields, @ConfigKey. The boolean helpers each compare one field against a string decoded at
 * call time by StringDecryptor or ByteDecoder, so their results depend on that decoded text. Only
 * three fields can be read from outside, through plain getters.
 */
package com.tz.gg.appproxy.config.bean

import app.security.decrypt.StringDecryptor
import app.security.decrypt.ByteDecoder
import com.google.gson.annotations.SerializedName

data class ProxyConfig(
    @SerializedName("tool") private var tool: String?,
    @ConfigKey("n1") private var firstId: String?,
    @ConfigKey("o1") private var secondId: String?,
    @SerializedName("phone") private var phone: String?,
    @SerializedName("ggl") private var googleAds: String?,
    @SerializedName("ccy") private var currency: String?,
    @SerializedName("wd") private var withdraw: String?,
    @SerializedName("lottery") private var lottery: String?,
    @SerializedName("yx") private var yx: String?,
    @ConfigKey("p1") private var pageId: String?,
    @SerializedName("csy") private var csy: String?,
    @SerializedName("r_enable") private var enabled: String?,
    @SerializedName("r_enable2") private var enabled2: String?,
    @SerializedName("r_report") private var report: String?,
    @SerializedName("c_enable") private var chatEnabled: String?
) {

    /**
     * Joins decoded labels with ten of the fields; Kotlin string concatenation prints a null field
     * as the text null.
     */
    override fun toString(): String {
        return StringDecryptor.decrypt(byteArrayOf(), 101) + tool +
                ByteDecoder.decrypt(byteArrayOf(), 186) + firstId +
                ByteDecoder.decrypt(byteArrayOf(), 216) + secondId +
                ByteDecoder.decrypt(byteArrayOf(), 148) + phone +
                ByteDecoder.decrypt(byteArrayOf(), 246) + lottery +
                StringDecryptor.decrypt(byteArrayOf(), 93) + googleAds +
                ByteDecoder.decrypt(byteArrayOf(), 165) + currency +
                ByteDecoder.decrypt(byteArrayOf(), 26) + yx +
                ByteDecoder.decrypt(byteArrayOf(), 107) + pageId +
                ByteDecoder.decrypt(byteArrayOf(), 120) + csy
    }

    /**
     * Exact, case-sensitive equality; a null pageId matches only if the decoded value is also
     * null.
     */
    fun hasPageId() = pageId == StringDecryptor.decrypt(byteArrayOf(), 111)

    /**
     * A missing value counts as enabled; any other value must equal the decoded text exactly.
     * isEnabled2 follows the same rule.
     */
    fun isEnabled() = enabled == null || enabled == ByteDecoder.decrypt(byteArrayOf(), 54)

    fun isEnabled2() = enabled2 == null || enabled2 == ByteDecoder.decrypt(byteArrayOf(), 120)

    fun hasCurrency() = currency == ByteDecoder.decrypt(byteArrayOf(), 88)

    fun hasYx(): Boolean {
        // Unlike hasCsy and hasReport, a null or empty value counts as a match here.
        return yx.isNullOrEmpty() || yx == StringDecryptor.decrypt(byteArrayOf(), 66)
    }

    // An empty value never matches.
    fun hasCsy() = (if (csy.isNullOrEmpty()) null else csy) == StringDecryptor.decrypt(byteArrayOf(), 5)

    // An empty value never matches.
    fun hasReport() = (if (report.isNullOrEmpty()) null else report) == StringDecryptor.decrypt(byteArrayOf(), 61)

    fun getFirstId() = firstId

    fun getTool() = tool

    fun getYx() = yx
}
