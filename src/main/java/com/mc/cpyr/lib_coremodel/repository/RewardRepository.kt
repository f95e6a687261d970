/*
 * Serves reward data: it picks a display text and an award type from weighted pools, and stores or
 * loads a RewardConfig by key through KvCache. Both pools are built lazily on first pick and
 * reused afterward. The cache calls return Singles for the caller to consume.
 */
package com.mc.cpyr.lib_coremodel.repository

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.repo.kv.KeyValueStore.Record as CacheRecord
import com.mc.cpyr.lib_common.cache.KvCache
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_coremodel.model.RewardConfig
import com.tz.gg.appproxy.WeightedRandomPool
import io.reactivex.rxjava3.core.Single

class RewardRepository {

    // Texts are picked by weight
    private val textsLazy = lazy {
        WeightedRandomPool<String>().apply {
            add(WeightedRandomPool.WeightedItem(StringDecryptor.decrypt(byteArrayOf(), 123)), 10)
            add(WeightedRandomPool.WeightedItem(ByteDecoder.decode(byteArrayOf(), 35)), 10)
            add(WeightedRandomPool.WeightedItem(ByteDecoder.decode(byteArrayOf(), 165)), 20)
            add(WeightedRandomPool.WeightedItem(StringDecryptor.decrypt(byteArrayOf(), 114)), 20)
            add(WeightedRandomPool.WeightedItem(StringDecryptor.decrypt(byteArrayOf(), 203)), 70)
        }
    }

    // Award types are picked by weight
    private val awardTypesLazy = lazy {
        // The weights 20, 40 and 40 add up to 100.
        WeightedRandomPool<GameAwardType>().apply {
            add(WeightedRandomPool.WeightedItem(GameAwardType.REDPACKET), 20)
            add(WeightedRandomPool.WeightedItem(GameAwardType.GIFTBAG), 40)
            add(WeightedRandomPool.WeightedItem(GameAwardType.GOLD), 40)
        }
    }

    /**
     * Despite its name, this writes config under key through KvCache.put. The declared return type
     * allows null.
     */
    fun loadKeyValue(key: String, config: RewardConfig): Single<CacheRecord>? {
        return KvCache.put(key, config)
    }

    /**
     * The first call builds the text pool, and later calls reuse that instance.
     */
    fun firstText(): String = textsPool.pick()

    fun firstAwardType(): GameAwardType = awardTypesPool.pick()

    fun loadConfig(key: String): Single<RewardConfig> = KvCache.get(key, RewardConfig::class.java)

    /**
     * These delegates must stay below the lazy fields they read, because Kotlin runs initializers
     * in declaration order and would otherwise delegate to a null Lazy.
     */
    private val awardTypesPool: WeightedRandomPool<GameAwardType> by awardTypesLazy

    private val textsPool: WeightedRandomPool<String> by textsLazy
}
