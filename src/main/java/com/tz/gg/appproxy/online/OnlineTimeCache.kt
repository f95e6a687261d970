package com.tz.gg.appproxy.online

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.repo.kv.KvStore

object OnlineTimeCache {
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
        KvStore.putLong(ByteDecoder.decrypt(byteArrayOf(), 170), time)
    }

    fun readSavedTime(): Long {
        return KvStore.getLong(StringDecryptor.decrypt(byteArrayOf(), 83), 0L)
    }

    @Synchronized
    fun initTime(time: Long) {
        if (!isCached() && KvStore.getLong(ByteDecoder.decrypt(byteArrayOf(), 72), 0L) == 0L) {
            KvStore.putLong(ByteDecoder.decrypt(byteArrayOf(), 129), time)
            cachedTime = time
        }
    }

    fun getCachedTime(): Long {
        if (!isCached()) {
            cachedTime = KvStore.getLong(StringDecryptor.decrypt(byteArrayOf(), 166), 0L)
        }
        return cachedTime
    }

}
