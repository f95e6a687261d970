/*
 * Stores two timestamps and a response status string in KeyValueStore, awaiting each Rx result
 * inside suspend functions. The status is also kept in an in-memory AtomicReference, which reads
 * prefer over the stored copy. A Mutex orders the status write to the store and LocalCache against
 * the stored read.
 */
package com.tz.gg.appproxy.config

import app.strings.EncodedStrings
import com.dn.vi.app.repo.kv.KeyValueStore
import com.dn.vi.app.repo.kv.LocalCache
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object OnlinePersistence {
    private val respAtKey = EncodedStrings.decodeText56()
    private val statusKey = EncodedStrings.loadText169b()
    private val updateTimeKey = EncodedStrings.decodeString18()
    private val statusMutex = Mutex()

    // Latest status set in memory; preferred over the stored one when not empty.
    private val statusCache = AtomicReference<String>()

    /**
     * Yields 0 when no update time has been saved.
     */
    suspend fun getUpdateTime(): Long = KeyValueStore.store().getLong(updateTimeKey, 0L).await()

    suspend fun setUpdateTime() = KeyValueStore.store().setLong(updateTimeKey, System.currentTimeMillis()).await()

    /**
     * A non-positive value, such as 0 or -5, is replaced by the current time in milliseconds.
     */
    suspend fun setRespAt(at: Long) = KeyValueStore.store().setLong(respAtKey, at.takeIf { it > 0 } ?: System.currentTimeMillis()).await()

    suspend fun getRespAt(): Long = KeyValueStore.store().getLong(respAtKey, 0L).await()

    suspend fun setRespStatus(status: String) {
        // The cache is replaced only if it still holds the value read by get just before.
        statusCache.compareAndSet(statusCache.get(), status)
        statusMutex.withLock {
            KeyValueStore.edit().putString(statusKey, status)
            LocalCache.put(statusKey, status)
        }
    }

    suspend fun getRespStatus(): String {
        val cached = statusCache.get()
        val saved = statusMutex.withLock {
            KeyValueStore.edit().getString(statusKey)
        }
        // A null or empty cache, as before any setRespStatus, falls back to the stored value.
        return if (!cached.isNullOrEmpty()) cached else saved
    }
}
