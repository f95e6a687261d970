/*
 * Represents one selectable phrase: a numeric id, its text, and whether it is checked, with
 * equality based on all three fields.
 */
package com.mc.cpyr.module_phrase.paging

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class PhraseItem(
    var id: Int = 0,
    val value: String,
    var checked: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhraseItem) return false

        if (id != other.id) return false
        if (value != other.value) return false
        if (checked != other.checked) return false

        return true
    }

    /**
     * For id 1 and checked true the hash is (31 * 1 + value.hashCode()) * 31 + 1, so toggling
     * checked changes both the hash and equality.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + value.hashCode()
        result = 31 * result + (if (checked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return ByteDecoder.decode(byteArrayOf(), 241) + id +
                StringDecryptor.decrypt(byteArrayOf(), 134) + value +
                ByteDecoder.decode(byteArrayOf(), 101) + checked +
                ByteDecoder.decode(byteArrayOf(), 60)
    }
}
