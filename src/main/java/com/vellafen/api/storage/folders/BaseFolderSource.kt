package com.vellafen.api.storage.folders

import android.net.Uri
import com.vellafen.api.db.entity.Book
import com.vellafen.api.media.MediaItem
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseFolderSource : FolderSource {

    val activeFlag = AtomicBoolean(true)
    val cancelFlag = AtomicBoolean(false)

    fun createAlbum(folder: String, book: Book, path: String, size: Long, position: Int, uri: Uri? = null): MediaItem {
        return MediaItem(
            folder = folder,
            volumeId = book.edition ?: 0,
            pageNumber = book.pages ?: 0,
            displayName = "",
            isbn = book.publisher ?: "",
            durationMs = 0L,
            size = size,
            path = path,
            frames = position,
            thumbnailUri = uri
        )
    }
}
