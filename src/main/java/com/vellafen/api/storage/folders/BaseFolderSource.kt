/*
 * Holds the run and cancel flags that subclasses check while loading, and builds a MediaItem from
 * a Book and scan results.
 */
package com.vellafen.api.storage.folders

import android.net.Uri
import com.vellafen.api.db.entity.Book
import com.vellafen.api.media.MediaItem
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseFolderSource : FolderSource {

    val activeFlag = AtomicBoolean(true)
    val cancelFlag = AtomicBoolean(false)

    /**
     * Width, height and folderName fall back to 0 or empty when the Book field is null;
     * displayName and dateAdded are fixed.
     */
    fun createAlbum(folder: String, book: Book, path: String, size: Long, position: Int, uri: Uri? = null): MediaItem {
        return MediaItem(
            title = folder,
            width = book.edition ?: 0,
            height = book.pages ?: 0,
            displayName = "",
            folderName = book.publisher ?: "",
            dateAdded = 0L,
            size = size,
            path = path,
            position = position,
            uri = uri
        )
    }
}
