/*
 * Holds the metadata for one media item, such as its name, size, timestamps, MIME type, content
 * Uri and thumbnail, in mutable properties with defaults. Identity rests on path alone: getKey
 * returns path, and equals and hashCode compare and hash only that field. toString joins every
 * field with separator text that StringDecryptor and ByteDecoder produce on each call.
 */
package app.storage

import android.net.Uri
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import java.util.Objects

class MediaFileInfo(
    var name: String? = null,
    var dateModified: Long = 0L,
    var size: Long = 0,
    var path: String? = null,
    var mimeType: String? = null,
    var contentUri: Uri? = null,
    var thumbnail: String? = null
) {

    /**
     * The key is the path itself, so it is null until path is set.
     */
    fun getKey(): String? {
        return path
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check means a subclass instance never equals
        // a MediaFileInfo.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as MediaFileInfo
        // Two items with the same path are equal even if name, size or Uri differ, and two items
        // with null paths are also equal.
        return path == that.getKey()
    }

    override fun hashCode(): Int {
        // This hashes the same single field that equals compares, so the two stay consistent. A
        // null path hashes to 31.
        return Objects.hash(path)
    }

    override fun toString(): String {
        // Each separator is decoded again on every call, so this costs more than plain
        // concatenation.
        return StringDecryptor.decrypt(byteArrayOf(), 2) + name + ByteDecoder.decode(
            byteArrayOf(),
            123
        ) + dateModified +
                StringDecryptor.decrypt(byteArrayOf(), 176) + size + ByteDecoder.decode(
            byteArrayOf(),
            166
        ) + path +
                ByteDecoder.decode(byteArrayOf(), 229) + mimeType + ByteDecoder.decode(
            byteArrayOf(),
            69
        ) + contentUri +
                StringDecryptor.decrypt(
                    byteArrayOf(),
                    121
                ) + thumbnail + StringDecryptor.decrypt(byteArrayOf(), 67)
    }
}
