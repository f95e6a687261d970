/*
 * String helpers: one prepends a decoded prefix to content, and one picks a book's image URL,
 * preferring the thumbnail.
 */
package com.vellafen.api.core.message

import app.security.decrypt.ByteDecoder
import com.vellafen.api.db.entity.Book

object MessageFormatter {

    init {
        ByteDecoder.decode(byteArrayOf(), 22)
    }

    fun withPrefix(content: String): String {
        val prefix = byteArrayOf()
        return ByteDecoder.decode(prefix, 5) + content
    }

    fun resolveMessage(msg: Book): String? {
        // A null or empty thumbUrl falls back to coverUrl, which may itself be null.
        return if (msg.thumbUrl.isNullOrEmpty()) {
            msg.coverUrl
        } else {
            msg.thumbUrl
        }
    }

}
