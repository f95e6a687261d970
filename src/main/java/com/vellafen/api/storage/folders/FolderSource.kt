/*
 * Contract for turning a folder-to-books map into Album results sent through a callback.
 */
package com.vellafen.api.storage.folders

import com.vellafen.api.db.entity.Book
import com.vellafen.api.media.Album
import com.vellafen.api.media.Consumer as ValueConsumer

interface FolderSource {

    fun loadFolders(folders: Map<String, List<Book>>, maxCount: Int = -1, callback: ValueConsumer<Album>)
}
