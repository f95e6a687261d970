/*
 * Serializable Gson model for a message with a category, two icon and text pairs, a percent, a
 * button label and two status texts. Each optional text has a public nullable backing field that
 * keeps a JSON null. A paired non-null getter turns that null into "" or, for the two status
 * texts, into a decoded default. The companion holds two category constants.
 */
package com.tz.gg.appproxy.config.bean

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WinMsg : Serializable {
    companion object {
        val CATE_UNLOCK = EncodedStrings.loadText166()

        @JvmField
        val CATE_HOME = ByteDecoder.decode(byteArrayOf(), 170)
    }

    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("msgType")
    var cateType: String = ""

    /**
     * A JSON null stored here reads back as "" through icon1Uri; the other nullable text pairs
     * work the same way.
     */
    @SerializedName("icon1")
    var _icon1Uri: String? = ""
    val icon1Uri: String
        get() = _icon1Uri ?: ""

    @SerializedName("text1")
    var _text1: String? = ""
    val text1: String
        get() = _text1 ?: ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""
    val icon2Uri: String
        get() = _icon2Uri ?: ""

    @SerializedName("text2")
    var _text2: String? = ""
    val text2: String
        get() = _text2 ?: ""

    @SerializedName("per")
    var percent: String = StringDecryptor.decode(byteArrayOf(), 69)

    @SerializedName("btnText")
    var _btnText1: String? = ""
    val btnText1: String
        get() = _btnText1 ?: ""

    /**
     * Defaults to null rather than "", so a missing or null key makes cleanAfterText return its
     * decoded fallback; cleaningText behaves likewise.
     */
    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null
    val cleanAfterText: String
        get() = _cleanAfterText ?: StringDecryptor.decode(byteArrayOf(), 139)

    @SerializedName("loadingMsg")
    var _cleaningText: String? = null
    val cleaningText: String
        get() = _cleaningText ?: ByteDecoder.decode(byteArrayOf(), 249)
}
