/*
 * Holds the single "t" string that Gson fills from the "data" object of a time response, and
 * compares and hashes by that string alone.
 */
package com.mc.cpyr.txapi

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.gson.annotations.SerializedName

class TimeData {
    @SerializedName("t")
    var time: String? = null
        /**
         * The setter is private, so only Gson's reflective field writing sets this value.
         */
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TimeData) return false
        val timeData = o
        return time == timeData.time
    }

    override fun hashCode(): Int {
        // A null time hashes to 0, consistent with equals treating two null times as equal.
        return time?.hashCode() ?: 0
    }

    override fun toString(): String {
        return ByteDecoder.decode(byteArrayOf(), 7) +
                time +
                StringDecryptor.decode(byteArrayOf(), 253)
    }
}
