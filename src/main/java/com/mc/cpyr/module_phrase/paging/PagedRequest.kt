/*
 * Binds a PageRequest to the PhraseProgress listener that follows it, so the pair can be compared
 * and hashed as one value.
 */
package com.mc.cpyr.module_phrase.paging

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class PagedRequest(
    val request: PageRequest,
    val listener: PhraseProgress
) {

    /**
     * Listener equality uses PhraseProgress's own equals, which is identity unless that type
     * overrides it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagedRequest) return false

        if (request != other.request) return false
        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + listener.hashCode()
        return result
    }

    override fun toString(): String = StringDecryptor.decrypt(byteArrayOf(), 184) + request +
            ByteDecoder.decode(byteArrayOf(), 206) + listener +
            StringDecryptor.decrypt(byteArrayOf(), 54)
}
