/*
 * Holds ad settings that Gson fills from JSON, plus accessors that turn the string-typed news
 * settings into numbers and flags. The four news fields stay private strings; each getter parses
 * its string with toIntOrNull and falls back to a fixed default when it is not a valid integer.
 * The two SDK checks compare sdkType against decoded constants. Most properties have private
 * setters, so other Kotlin code can only read them, while Gson writes the fields directly through
 * reflection.
 */
package com.tz.gg.appproxy.config.bean

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.gson.annotations.SerializedName

class AdConfig {
    companion object Holder {
        // Runs the string decoders once when the class is loaded; the results are not kept.
        init {
            StringDecryptor.decode(byteArrayOf(), 12)
            StringDecryptor.decode(byteArrayOf(), 115)
            StringDecryptor.decode(byteArrayOf(), 102)
        }
    }

    /**
     * Unlike the other mapped properties, sdkType keeps a public setter, so code outside the class
     * can reassign it.
     */
    @SerializedName("sdkType")
    var sdkType: String = ""

    @SerializedName("appid")
    var appId: String = ""
        private set

    @SerializedName("code")
    var code: String = ""
        private set

    @SerializedName("appkey")
    var appKey: String = ""
        private set

    @SerializedName("list_msg")
    var listMsg: String = ""
        private set

    @SlotName("s1")
    var firstSlot: String = ""
        private set

    @SlotName("t1")
    var secondSlot: String = ""
        private set

    @SerializedName("video_back")
    var videoBack: String = ""
        private set

    @SerializedName("video_base")
    var videoBase: String = ""
        private set

    @SerializedName("related_msg")
    var relatedMsg: String = ""
        private set

    @SerializedName("useNewsAd")
    private var useNewsAd: String = StringDecryptor.decode(byteArrayOf(), 31)

    @SerializedName("newsFirstAd")
    private var newsFirstAd: String = StringDecryptor.decode(byteArrayOf(), 132)

    @SerializedName("newsAdInterval")
    private var newsAdInterval: String = ByteDecoder.decode(byteArrayOf(), 0)

    @SerializedName("newsFont")
    private var newsFont: String = ByteDecoder.decode(byteArrayOf(), 169)

    /**
     * The constant is decoded again on every call, and the comparison is case-sensitive.
     */
    fun isPrimarySdkType(): Boolean {
        return sdkType == StringDecryptor.decode(byteArrayOf(), 167)
    }

    fun isSecondarySdkType(): Boolean {
        return sdkType == StringDecryptor.decode(byteArrayOf(), 133)
    }

    fun isUseNewsAd(): Boolean {
        // Only a value that parses to exactly 1 gives true: "1" and "01" do, while "2", "true" or
        // an unparsable value give false.
        return (useNewsAd.toIntOrNull() ?: 0) == 1
    }

    fun getNewsFirstAd(): Int {
        // An unparsable value such as "x" or "" gives 1.
        return newsFirstAd.toIntOrNull() ?: 1
    }

    fun getNewsAdInterval(): Int {
        // An unparsable value gives 3.
        return newsAdInterval.toIntOrNull() ?: 3
    }

    fun getNewsFontSize(): Int {
        return newsFont.toIntOrNull() ?: 1
    }

    /**
     * Lists sdkType, appId and the four raw news strings between decoded labels, closed with "]".
     */
    override fun toString(): String {
        return StringDecryptor.decode(byteArrayOf(), 220) + sdkType +
                StringDecryptor.decode(byteArrayOf(), 11) + appId +
                ByteDecoder.decode(byteArrayOf(), 158) + useNewsAd +
                ByteDecoder.decode(byteArrayOf(), 112) + newsFirstAd +
                StringDecryptor.decode(byteArrayOf(), 243) + newsAdInterval +
                StringDecryptor.decode(byteArrayOf(), 55) + newsFont + "]"
    }
}
