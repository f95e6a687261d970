/*
 * Looks up repository items for a single key, groups them by name and passes them to a
 * storage-specific folder source, which reports albums to the caller's callback. The source is
 * created inside execute and kept in worker. deleteEntries does not depend on execute and removes
 * the files of whatever Album it is given.
 */
package com.vellafen.api.cache.impl

import android.util.Log
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.storage.StorageAccessHelper
import com.vellafen.api.group.EntityGrouper
import com.vellafen.api.cache.task.CacheTask
import com.vellafen.api.filecache.FileUtils
import com.vellafen.api.media.Album
import com.vellafen.api.storage.folders.DocumentFolderSource
import com.vellafen.api.storage.folders.FileLoader
import com.vellafen.api.storage.folders.FolderSource
import com.vellafen.api.data.repository.RepositoryFacade
import com.vellafen.api.media.Consumer as LoadCallback

class DeleteCacheTask(private val key: String, name: String) : CacheTask() {

    private var worker: FolderSource? = null

    override fun execute(callback: LoadCallback<Album>): Boolean {
        // With an empty key there is no lookup, the callback is never called and false is
        // returned.
        if (key.isEmpty()) return false
        val keys = mutableListOf(key)
        val infoArr = RepositoryFacade.instance.fetchItems(keys)
        Log.i(
            StringDecryptor.decrypt2(byteArrayOf(), 57) + key,
            ByteDecoder.decode(
                byteArrayOf(),
                226
            ) + infoArr?.size
        )
        // When nothing is found, the callback still receives one empty Album (blank title and
        // path, size 0, null items) before false is returned.
        if (infoArr.isNullOrEmpty()) {
            Log.e(
                StringDecryptor.decrypt2(byteArrayOf(), 148) + key,
                StringDecryptor.decrypt2(byteArrayOf(), 118)
            )
            callback.accept(Album(title = "", path = "", cover = null, size = 0L, items = null))
            return false
        }
        // Android R and later use DocumentFolderSource and older versions use FileLoader; a
        // repeated execute replaces the earlier source.
        worker = if (StorageAccessHelper.isAndroidROrLater()) DocumentFolderSource()
        else FileLoader()
        worker?.loadFolders(EntityGrouper.groupByNames(keys, infoArr), callback = callback)
        return true
    }

    override fun deleteEntries(album: Album): Boolean {
        // Paths are deleted in list order. An exception stops the loop and yields false, but files
        // already deleted stay deleted. A null item list counts as success.
        return try {
            album.items?.forEach { e -> FileUtils.delete(e.path) }
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        // Decodes a string once when the class loads; the result is unused.
        init {
            ByteDecoder.decode(
                byteArrayOf(),
                70
            )
        }
    }
}
