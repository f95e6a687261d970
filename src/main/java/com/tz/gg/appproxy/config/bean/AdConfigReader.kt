/*
 * Wraps an AdConfig and exposes its ad identifiers and slot values as read-only strings. Each
 * getter reads the current field value from the wrapped object, so later changes to that object
 * show through.
 */
package com.tz.gg.appproxy.config.bean

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class AdConfigReader(private val adConfig: AdConfig) {

    /**
     * The elvis guards against a null that Gson reflection may write despite the non-null
     * declaration; such a null reads as "".
     */
    val appId: String
        get() = adConfig.appId ?: ""

    val code: String
        get() = adConfig.code ?: ""

    val appKey: String
        get() = adConfig.appKey ?: ""

    val firstSlot: String
        get() = adConfig.firstSlot ?: ""

    val secondSlot: String
        get() = adConfig.secondSlot ?: ""

    val listMsg: String
        get() = adConfig.listMsg ?: ""

    val videoBase: String
        get() = adConfig.videoBase ?: ""

    val videoBack: String
        get() = adConfig.videoBack ?: ""

    val relatedMsg: String
        get() = adConfig.relatedMsg ?: ""

    /**
     * Joins the nine values after decoded labels; literal commas follow listMsg and secondSlot,
     * and ")" closes the text.
     */
    override fun toString(): String {
        return ByteDecoder.decode(byteArrayOf(), 217) + appId +
                StringDecryptor.decode(byteArrayOf(), 123) + code +
                StringDecryptor.decode(byteArrayOf(), 65) + appKey +
                ByteDecoder.decode(byteArrayOf(), 0) + listMsg + "," +
                StringDecryptor.decode(byteArrayOf(), 28) + firstSlot +
                StringDecryptor.decode(byteArrayOf(), 106) + secondSlot + "," +
                ByteDecoder.decode(byteArrayOf(), 239) + videoBack +
                ByteDecoder.decode(byteArrayOf(), 70) + videoBase +
                ByteDecoder.decode(byteArrayOf(), 172) + relatedMsg + ")"
    }
}
