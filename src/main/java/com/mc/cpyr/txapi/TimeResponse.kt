/*
 * Models the top-level JSON of the time response: an api name, a version, a list of result
 * strings, and the nested data object that carries the time. Only data can be read from outside.
 * The other three fields take part only in equals, hashCode and toString.
 */
package com.mc.cpyr.txapi

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.gson.annotations.SerializedName

class TimeResponse {
    @SerializedName("api")
    private var api: String? = null

    @SerializedName("v")
    private var version: String? = null

    @SerializedName("ret")
    private var results: List<String>? = null

    @SerializedName("data")
    var data: TimeData? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeResponse) return false
        val that = other
        // data is compared through TimeData.equals, so two responses with the same time but
        // different ret lists are still unequal.
        return api == that.api && version == that.version && results == that.results && data == that.data
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals, with the usual multiplier of 31 and 0
        // for each null, so equal responses always produce equal hashes.
        var result = api?.hashCode() ?: 0
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (results?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ByteDecoder.decode(byteArrayOf(), 253) +
                api +
                StringDecryptor.decode(byteArrayOf(), 154) + version +
                StringDecryptor.decode(byteArrayOf(), 74) + results +
                ByteDecoder.decode(byteArrayOf(), 229) + data +
                ByteDecoder.decode(byteArrayOf(), 119)
    }
}
