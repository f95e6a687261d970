/*
 * Wraps the key-value store and a weighted pool for the lottery module. Store reads and writes use
 * decrypted key strings and return the store's Single unchanged. Range picking builds a fresh pool
 * on every call. The companion initializer runs a decode step once when the class loads.
 */
package com.mc.cpyr.module_lottery.mvvm.repository

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.repo.kv.KeyValueStore.Record as CacheRecord
import com.dn.vi.app.repo.kv.KeyValueStore
import com.tz.gg.appproxy.WeightedRandomPool
import io.reactivex.rxjava3.core.Single

internal class LotteryRepository {

    fun loadValue(key: String): Single<CacheRecord> {
        return KeyValueStore.store().save(StringDecryptor.decrypt(byteArrayOf(), 136), key)
    }

    /**
     * The weights sum to 100, matching the percent comments, and the result is the picked
     * WeightedItem wrapper, so callers must unwrap the IntRange themselves.
     */
    fun getRangeWeights(): WeightedRandomPool.WeightedItem<IntRange> {
        val pool = WeightedRandomPool<IntRange>()
        // 60%
        pool.add(WeightedRandomPool.WeightedItem(20..50), 60)
        // 15%
        pool.add(WeightedRandomPool.WeightedItem(60..70), 15)
        // 25%
        pool.add(WeightedRandomPool.WeightedItem(150..200), 25)
        return pool.pickItem()
    }


    fun loadTitle(): Single<String> {
        return KeyValueStore.store().load(StringDecryptor.decrypt(byteArrayOf(), 17))
    }

    companion object {
        // Runs once when the class is loaded
        init {
            ByteDecoder.decode(byteArrayOf(), 225)
        }
    }
}
