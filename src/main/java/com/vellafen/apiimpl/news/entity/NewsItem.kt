/*
 * Pairs a name with a ViewFactory and carries a mutable HostCallback that plays no part in
 * equality. equals and hashCode use only name and category, so two items with the same pair match
 * in sets and maps even when their callbacks differ.
 */
package com.vellafen.apiimpl.news.entity

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ui.host.HostCallback
import com.vellafen.api.ui.render.ViewFactory

internal class NewsItem(
    val name: String, val category: ViewFactory
) {
    var callback: HostCallback? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsItem) return false

        if (name != other.name) return false
        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ByteDecoder.decode(byteArrayOf(), 77) + name + StringDecryptor.decrypt(byteArrayOf(), 7) +
            category + ")"
    }
}
