/*
 * Models a JSON response through Gson field names: an error message, an integer error code and a
 * nested Data payload holding a timestamp, a login day count, a description URL, two lists with
 * untyped elements and a sign string. Both levels compare and hash field by field, so two
 * responses are equal only when every nested value matches. The outer class is marked
 * Serializable. Each toString builds its text by joining decoded label pieces with the field
 * values in declaration order.
 */
package com.mc.cpyr.lib_common.http.response

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DrawConfigBean(
    @SerializedName("errmsg")
    val errmsg: String?,
    @SerializedName("error")
    val error: Int?,
    @SerializedName("data")
    val data: Data?
) : Serializable {
    /**
     * Data is a plain class with private mutable fields, so Gson fills them by reflection and
     * nothing outside the class can read them; the overrides below give it the value semantics a
     * data class would otherwise supply.
     */
    class Data {
        @SerializedName("timestamp")
        private var timestamp: String? = null
        @SerializedName("loginDays")
        private var loginDays: Int? = null
        @SerializedName("descriptionUrl")
        private var descriptionUrl: String? = null
        @SerializedName("withdrawActivity")
        private var withdrawActivity: ArrayList<Any>? = null
        @SerializedName("withdrawHistory")
        private var withdrawHistory: ArrayList<Any>? = null
        @SerializedName("sign")
        private var sign: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            // Fields are checked in declaration order, and the first mismatch returns false.
            if (timestamp != other.timestamp) return false
            if (loginDays != other.loginDays) return false
            if (descriptionUrl != other.descriptionUrl) return false
            if (withdrawActivity != other.withdrawActivity) return false
            if (withdrawHistory != other.withdrawHistory) return false
            if (sign != other.sign) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field contributes 0 and each step multiplies by 31. The six fields match
            // those checked in equals, so equal Data values always produce equal hashes.
            var result = timestamp?.hashCode() ?: 0
            result = 31 * result + (loginDays?.hashCode() ?: 0)
            result = 31 * result + (descriptionUrl?.hashCode() ?: 0)
            result = 31 * result + (withdrawActivity?.hashCode() ?: 0)
            result = 31 * result + (withdrawHistory?.hashCode() ?: 0)
            result = 31 * result + (sign?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Each label piece comes from a decrypt call given an empty byte array and a number.
            // String concatenation prints a null field as "null".
            return ByteDecoder.decrypt(byteArrayOf(), 8) + timestamp +
                    ByteDecoder.decrypt(byteArrayOf(), 217) + loginDays +
                    StringDecryptor.decrypt(byteArrayOf(), 101) + descriptionUrl +
                    StringDecryptor.decrypt(byteArrayOf(), 83) + withdrawActivity +
                    ByteDecoder.decrypt(byteArrayOf(), 22) + withdrawHistory +
                    StringDecryptor.decrypt(byteArrayOf(), 79) + sign +
                    ByteDecoder.decrypt(byteArrayOf(), 4)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawConfigBean) return false

        if (errmsg != other.errmsg) return false
        if (error != other.error) return false
        // This delegates to Data.equals, so the comparison reaches every nested field. Two null
        // payloads count as equal.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errmsg?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Same pattern as Data.toString, and the data value is rendered through Data.toString.
        return StringDecryptor.decrypt(byteArrayOf(), 148) + errmsg +
                StringDecryptor.decrypt(byteArrayOf(), 179) + error +
                ByteDecoder.decrypt(byteArrayOf(), 208) + data +
                ByteDecoder.decrypt(byteArrayOf(), 135)
    }
}
