/*
 * Keeps a first-seen time in memory and in PrefsStore. initTime records a time only once,
 * getCachedTime loads it lazily, and saveTime and readSavedTime go straight to PrefsStore without
 * touching the in-memory copy.
 */
package com.tz.gg.appproxy.online

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.filecache.PrefsStore

object OnlineTimeCache {
    /**
     * Zero means nothing is cached, so a stored time of 0 looks the same as no value.
     */
    private var cachedTime = 0L

    init {
        // decoded once on load, the results are not kept
        StringDecryptor.decrypt(byteArrayOf(), 126)
        ByteDecoder.decrypt(byteArrayOf(), 222)
    }

    fun isCached(): Boolean {
        return cachedTime != 0L
    }

    fun saveTime(time: Long) {
        PrefsStore.putValue(ByteDecoder.decrypt(byteArrayOf(), 170), time)
    }

    fun readSavedTime(): Long {
        return PrefsStore.getLong(StringDecryptor.decrypt(byteArrayOf(), 83), 0L)
    }

    /**
     * Synchronized so two concurrent initTime calls can't both pass the check and write.
     */
    @Synchronized
    fun initTime(time: Long) {
        if (!isCached() && PrefsStore.getLong(ByteDecoder.decrypt(byteArrayOf(), 72), 0L) == 0L) {
            PrefsStore.putValue(ByteDecoder.decrypt(byteArrayOf(), 129), time)
            cachedTime = time
        }
    }

    fun getCachedTime(): Long {
        if (!isCached()) {
            cachedTime = PrefsStore.getLong(StringDecryptor.decrypt(byteArrayOf(), 166), 0L)
        }
        return cachedTime
    }

}
