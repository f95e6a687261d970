/*
 * Album and MediaItem are value types for media collections, and Resource wraps a status code with
 * an optional message and data payload. Album overrides equals and hashCode itself, so that both
 * use the same eight fields, private ones included.
 */
package com.vellafen.api.media

import android.graphics.drawable.Drawable
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

data class Album (
    val type: Int? = 1,
    private val title: String = "",
    private val path: String = "",
    private val cover: Drawable? = null,
    val size: Long = 0,
    private val marker: Marker? = null,
    val items: List<MediaItem>? = null,
    private val sortOrder : Int = -1
) {
    /**
     * The text pairs decrypted labels with type, title, path, size and the item count. When items
     * is null, the count prints as null. The cover, marker and sortOrder fields are left out.
     */
    override fun toString() = ByteDecoder.decrypt(byteArrayOf(), 225) + type +
            ByteDecoder.decrypt(byteArrayOf(), 138) + title +
            StringDecryptor.decrypt(byteArrayOf(), 15) + path +
            StringDecryptor.decrypt(byteArrayOf(), 51) + size +
            StringDecryptor.decrypt(byteArrayOf(), 11) + items?.size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Album) return false

        // Marker does not override equals, so markers match only when they are the same instance.
        return type == other.type &&
                title == other.title &&
                path == other.path &&
                cover == other.cover &&
                size == other.size &&
                marker == other.marker &&
                items == other.items &&
                sortOrder == other.sortOrder
    }

    override fun hashCode(): Int {
        // A null type hashes to 0 here. Each later field folds in as 31 times the running result
        // plus that field's hash, so albums equal under equals get equal hashes.
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + (marker?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + sortOrder
        return result
    }

}
