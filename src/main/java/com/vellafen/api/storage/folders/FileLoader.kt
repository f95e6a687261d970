/*
 * Turns books grouped by package name into one Album per package. It keeps only books whose
 * resolved path names an existing, non-empty file under external storage. cancelFlag and
 * activeFlag come from BaseFolderSource: a pending cancel is consumed and skips the whole run, and
 * clearing activeFlag stops the loop before the next package. Each album goes to the callback as
 * soon as it is built.
 */
package com.vellafen.api.storage.folders

import com.vellafen.api.media.Consumer
import android.util.Log
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.utils.app.AppInfoUtils
import com.vellafen.api.core.message.MessageFormatter
import com.vellafen.api.db.entity.Book
import com.vellafen.api.filecache.FileUtils
import com.vellafen.api.media.Album
import com.vellafen.api.media.MediaItem
import java.io.File

class FileLoader : BaseFolderSource() {

    override fun loadFolders(grouped: Map<String, List<Book>>, type: Int, callback: Consumer<Album>) {
        // The cancel flag is reset before returning, so one cancel skips exactly one run.
        if (cancelFlag.get()) {
            cancelFlag.set(false)
            return
        }
        activeFlag.set(true)

        val storageRoot = FileUtils.getExternalStoragePath()
        // Without a storage root no file can be located, so nothing is loaded and the callback
        // never runs.
        if (storageRoot.isEmpty()) {
            Log.e(ByteDecoder.decode(byteArrayOf(), 224), ByteDecoder.decode(byteArrayOf(), 8))
            return
        }

        for ((packageName, books) in grouped) {
            if (!activeFlag.get()) {
                return
            }
            val collected = mutableListOf<MediaItem>()
            var totalSize = 0L

            // Takes the first author that is neither null nor empty. A null author becomes "", so
            // the next book is tried.
            var firstAuthor = ""
            for (b in books) {
                if (firstAuthor.isEmpty()) {
                    firstAuthor = b.author ?: ""
                }
            }

            for (book in books) {
                val path = MessageFormatter.resolveMessage(book)
                // Books with no path, a missing file, or a size of 0 or less are skipped.
                if (path.isNullOrEmpty()) {
                    continue
                }
                val file = File(storageRoot, path)
                if (!file.exists()) {
                    continue
                }
                val size = FileUtils.getSize(file)
                if (size <= 0L) {
                    continue
                }

                val storedPath = file.path
                collected.add(createAlbum(packageName, book, storedPath, size, type))
                // Only the sizes of kept files are summed; for example, files of 200 and 300 bytes
                // give 500.
                totalSize += size
            }

            val icon = AppInfoUtils.getIcon(AppContextHolder.getContext(), packageName)
            // The album is still built when no book was kept, with an empty list and a total size
            // of 0.
            val album = Album(null, firstAuthor, packageName, icon, totalSize, null, collected, type)
            callback.accept(album)
        }
    }

    companion object {
        init {
            // Decodes a string when the class loads; the result is not used.
            StringDecryptor.decrypt(byteArrayOf(), 120)
        }
    }
}
