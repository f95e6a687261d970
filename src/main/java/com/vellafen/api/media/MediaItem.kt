/*
 * A data class describing a single media file, with its size, location, folder, position and uri.
 */
package com.vellafen.api.media

import android.net.Uri
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.gallery.bean.Folder

/**
 * The generated equals and hashCode cover every constructor property, private ones included.
 */
data class MediaItem (
    val title: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val displayName: String = "",
    private val folderName: String = "",
    private val dateAdded: Long = 0L,
    private val size: Long = 0L,
    val path: String = "",
    private val folder: Folder? = null,
    private val position : Int = -1,
    private val uri: Uri? = null
) {

    /**
     * The text shows title, dimensions, display name, folder name, size and path. The dateAdded,
     * folder, position and uri fields are left out, so two unequal items can print identically.
     */
    override fun toString() =
        StringDecryptor.decrypt(byteArrayOf(), 94) + title +
                StringDecryptor.decrypt(byteArrayOf(), 121) + width +
                ByteDecoder.decrypt(byteArrayOf(), 102) + height +
                ByteDecoder.decrypt(byteArrayOf(), 230) + displayName +
                StringDecryptor.decrypt(byteArrayOf(), 13) + folderName +
                ByteDecoder.decrypt(byteArrayOf(), 244) + size +
                ByteDecoder.decrypt(byteArrayOf(), 93) + path
}
