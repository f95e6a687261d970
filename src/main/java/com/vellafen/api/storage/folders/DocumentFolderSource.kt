/*
 * Finds sizes and content URIs for books grouped by folder, using the saved Storage Access
 * Framework tree. loadFolders first builds a list of matching directories: collectVolumes checks
 * the tree's top-level directories, scanDocumentTree descends only along paths leading to a book,
 * and emitFolder records each hit with its summed size. loadFolders then looks each book up in
 * that list and reports one Album per folder key.
 */
package com.vellafen.api.storage.folders

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.security.decrypt.ByteDecoder
import app.security.decrypt.text.codec.ByteDecryptor
import app.storage.MediaFileInfo
import app.storage.StorageAccessHelper
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.cm.utils.app.AppInfoUtils
import com.vellafen.api.core.message.MessageFormatter
import com.vellafen.api.db.entity.Book
import com.vellafen.api.media.Album
import com.vellafen.api.media.MediaItem
import com.vellafen.api.media.Consumer as ValueConsumer

class DocumentFolderSource : BaseFolderSource() {

    /**
     * Depth-first walk passing each file's length to callback; a directory with more than 20
     * subdirectories adds nothing, not even its own files or descendants.
     */
    private fun sumDocumentSizes(
        context: Context,
        uri: Uri,
        callback: ValueConsumer<Long>
    ) {
        val node = DocumentFile.fromTreeUri(context, uri) ?: return
        val children = node.listFiles()
        // Folders with many subfolders are not measured
        if (exceedsChildLimit(children)) return
        for (child in children) {
            if (child.isFile()) {
                callback.accept(child.length())
            } else {
                sumDocumentSizes(context, child.getUri(), callback)
            }
        }
    }

    /**
     * Counts only subdirectories: 21 subfolders gives true, 20 gives false, and plain files never
     * count.
     */
    private fun exceedsChildLimit(children: Array<DocumentFile>): Boolean {
        var count = 0
        for (child in children) {
            if (child.isDirectory()) count++
        }
        return count > 20
    }

    /**
     * Null when no tree URI is saved or the root can't be opened, which makes loadFolders return
     * with no callback; otherwise the list may be empty.
     */
    private fun collectVolumes(
        context: Context,
        folders: Map<String, List<Book>>
    ): MutableList<MediaFileInfo>? {
        val helper = StorageAccessHelper
        if (!helper.hasSavedTreeUri(context)) return null
        val treeUri = helper.getSavedTreeUri()
        val result = ArrayList<MediaFileInfo>()
        val rootNode: DocumentFile = DocumentFile.fromTreeUri(context, treeUri) ?: return null
        val rootUri = rootNode.getUri()
        if (rootUri == null) return null
        scanTreeForFolders(context, rootUri, folders) { item -> result.add(item) }
        return result
    }

    private fun scanTreeForFolders(
        context: Context,
        uri: Uri,
        folders: Map<String, List<Book>>,
        callback: ValueConsumer<MediaFileInfo>
    ) {
        // Only direct child directories of the root are checked; a child matches when its document
        // id equals the volume path, a slash and a folder key, and only matches are searched
        // further.
        val node: DocumentFile = DocumentFile.fromTreeUri(context, uri) ?: return
        for (child in node.listFiles()) {
            if (child.isDirectory()) {
                val childDocId: String = DocumentsContract.getDocumentId(child.getUri())
                val matchedKey: String? = findFolderKey(childDocId, folders)
                if (matchedKey != null) {
                    scanDocumentTree(context, child.getUri(), folders[matchedKey]!!, callback)
                }
            }
        }
    }

    private fun findFolderKey(
        documentId: String,
        folders: Map<String, List<Book>>
    ): String? {
        for (key in folders.keys) {
            if (documentId == getVolumePath() + "/" + key) {
                return key
            }
        }
        return null
    }

    /**
     * A directory whose id equals a book's full path is emitted and not entered; one that only
     * prefixes some book path is searched deeper; others are skipped.
     */
    private fun scanDocumentTree(
        context: Context,
        uri: Uri,
        list: List<Book>,
        callback: ValueConsumer<MediaFileInfo>
    ) {
        val node: DocumentFile = DocumentFile.fromTreeUri(context, uri) ?: return
        for (child in node.listFiles()) {
            if (child.isDirectory()) {
                val docId: String = DocumentsContract.getDocumentId(child.getUri())
                if (containsDocument(docId, list)) {
                    emitFolder(context, docId, child.getUri(), callback)
                } else if (hasFolderUnder(docId, list)) {
                    scanDocumentTree(context, child.getUri(), list, callback)
                }
            }
        }
    }

    /**
     * String prefix test against each book's prefixed path, true for the exact path and anything
     * below it.
     */
    private fun hasFolderUnder
                (docId: String, list: List<Book>): Boolean {
        for (book: Book in list) {
            val bookPath: String = ByteDecoder.decode(ByteArray(0), 219) + MessageFormatter.resolveMessage(book)
            if (bookPath.startsWith(docId)) return true
        }
        return false
    }

    /**
     * Exact match of docId against a fixed prefix joined to the book's resolved path.
     */
    private fun containsDocument
                (docId: String, list: List<Book>): Boolean {
        for (book: Book in list) {
            val filePath = MessageFormatter.resolveMessage(book)
            if (docId == ByteDecryptor.decrypt(ByteArray(0), 156) + filePath) return true
        }
        return false
    }

    /**
     * All file lengths under the directory are added to item.size before the callback, so the
     * receiver sees the summed size.
     */
    private fun emitFolder(
        context: Context,
        docId: String,
        uri: Uri,
        callback: ValueConsumer<MediaFileInfo>
    ) {
        val folderNode: DocumentFile = DocumentFile.fromTreeUri(context, uri) ?: return
        val item = MediaFileInfo()
        item.path = docId
        item.name = folderNode.getName()
        item.dateModified = folderNode.lastModified()
        item.mimeType = folderNode.getType()
        item.contentUri = folderNode.getUri()
        val accumulator = SizeAccumulator(item)
        sumDocumentSizes(context, uri, accumulator)
        callback.accept(item)
    }

    private fun findStorageByPath
                (volumes: MutableList<MediaFileInfo>, targetPath: String): MediaFileInfo? {
        for (volume in volumes) {
            if (volume.path == targetPath) return volume
        }
        return null
    }

    private fun getVolumePath(): String {
        return ByteDecoder.decode(ByteArray(0), 50)
    }

    override fun loadFolders(
        folders: Map<String, List<Book>>,
        maxCount: Int,
        callback: ValueConsumer<Album>
    ) {
        // A pending cancel skips this one call with no callbacks and is cleared, so the next call
        // runs normally.
        if (cancelFlag.get()) {
            cancelFlag.set(false)
            return
        }
        activeFlag.set(true)
        val context = AppContext.getContext()
        val volumes = collectVolumes(context, folders) ?: return
        for (entry in folders.entries) {
            val folderName = entry.key
            val books = entry.value
            // Checked before each folder; clearing activeFlag stops after the current Album, and
            // Albums already sent stay sent.
            if (!activeFlag.get()) break
            var albumAuthor = ""
            val mediaItems = ArrayList<MediaItem>()
            var totalSize: Long = 0
            for (book in books) {
                // The album title becomes the first non-empty author among the folder's books,
                // even from books skipped below.
                if (albumAuthor.isEmpty()) {
                    albumAuthor = book.author ?: ""
                }
                val resolvedMessage = MessageFormatter.resolveMessage(book)
                if (resolvedMessage == null || resolvedMessage.isEmpty()) {
                    continue
                }
                // Books with no resolved path, no matching scanned entry, or a size of zero or
                // less are left out and add nothing to totalSize.
                val storage: MediaFileInfo? = findStorageByPath(
                    volumes,
                    MessageFormatter.withPrefix(resolvedMessage)
                )
                if (storage == null) continue
                val fileSize = storage.size
                if (fileSize <= 0L) continue
                // Both position here and the Album sortOrder receive maxCount, which is -1 unless
                // the caller passes one.
                mediaItems.add(
                    createAlbum(
                        folderName,
                        book,
                        resolvedMessage,
                        fileSize,
                        maxCount,
                        storage.contentUri
                    )
                )
                totalSize += fileSize
            }
            val cover = AppInfoUtils.getIcon(AppContext.getContext(), folderName)
            // An Album is sent for every folder key reached, even when all its books were skipped,
            // giving empty items and size 0.
            callback.accept(
                Album(
                    title = albumAuthor, path = folderName, cover = cover,
                    size = totalSize, items = mediaItems, sortOrder = maxCount
                )
            )
        }
    }

    /**
     * Adds onto the existing size, so the total includes whatever value the MediaFileInfo started
     * with.
     */
    internal class SizeAccumulator(private val file: MediaFileInfo) : ValueConsumer<Long> {
        override fun accept(size: Long) {
            file.size += size
        }
    }

    companion object {
        /**
         * Runs once when the class is initialized; the result is discarded.
         */
        init {
            ByteDecryptor.decrypt(ByteArray(0), 167)
        }
    }
}
