/*
 * Contract for tasks that load albums through a callback and delete album entries, reporting
 * success.
 */
package com.vellafen.api.cache.task

import com.vellafen.api.media.Album
import com.vellafen.api.media.Consumer as LoadCallback

abstract class CacheTask {
    abstract fun execute(callback: LoadCallback<Album>): Boolean

    abstract fun deleteEntries(album: Album): Boolean
}
