/*
 * Carries a phrase's nullable text with an optional rank, a starred flag and an optional note,
 * compared and hashed over all four fields.
 */
package com.mc.cpyr.module_phrase.paging

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class PhraseRecord(
    val value: String?,

    var rank: Int? = 0,

    val starred: Boolean = false,

    var note: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhraseRecord) return false

        if (value != other.value) return false
        if (rank != other.rank) return false
        if (starred != other.starred) return false
        if (note != other.note) return false

        return true
    }

    /**
     * Null text or note counts as 0, and a null rank also hashes as 0, so records with rank null
     * and rank 0 share a hash yet stay unequal, since equals compares the Int? values directly.
     */
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (rank ?: 0)
        result = 31 * result + (if (starred) 1 else 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ByteDecoder.decode(byteArrayOf(), 86) + value +
                ByteDecoder.decode(byteArrayOf(), 74) + rank +
                StringDecryptor.decrypt(byteArrayOf(), 92) + starred +
                ByteDecoder.decode(byteArrayOf(), 123) + note +
                ByteDecoder.decode(byteArrayOf(), 246)
    }
}
