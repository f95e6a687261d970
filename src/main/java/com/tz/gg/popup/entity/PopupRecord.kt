/*
 * Pairs a timestamp with a count as a value object, and equality and hashing use only those two
 * fields.
 */
package com.tz.gg.popup.entity

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class PopupRecord(
    val timestamp: Long,
    val count: Int
) {

    /**
     * tag is mutable and left out of equals and hashCode, so records that differ only by tag are
     * equal.
     */
    var tag: Int? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PopupRecord) return false

        return timestamp == other.timestamp && count == other.count
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecryptor.decrypt(byteArrayOf(), 124) + timestamp +
                StringDecryptor.decrypt(byteArrayOf(), 60) + count +
                ByteDecoder.decode(byteArrayOf(), 107)
    }


}
