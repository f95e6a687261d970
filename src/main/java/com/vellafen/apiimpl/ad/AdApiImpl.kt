/*
 * Routes ad calls for a slot through the item list that ConfigHolder.instance currently holds.
 * Each entry point fetches that list, finds the slot's item with findItem, and stops early with a
 * log entry if either is null. requestAd passes a found item to a loader that reports through the
 * consumer. startRequest builds and prepares an AdSession against a ViewHost and returns it as the
 * HostCallback. isAdLoaded only asks the cache, and in requestAd and startRequest every failure
 * also reaches the consumer as an ERROR result.
 */
package com.vellafen.apiimpl.ad

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.log.dispatch.AbstractLogger
import com.vellafen.api.ad.cache.AdLoader as AdApi
import com.vellafen.api.ad.cache.AdCacheManager as ConfigHolder
import com.vellafen.api.ui.host.HostCallback
import com.vellafen.api.ui.host.ViewHost
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.ad.cache.AdSlotName
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.media.Consumer
import com.vellafen.apiimpl.ad.loader.cache.SessionLoader as AdLoader
import com.vellafen.apiimpl.ad.loader.cache.AdCacheManager
import com.brilavan.core.kinetic.api.o0O0OooO
import com.brilavan.core.kinetic.common.param.Utils
import com.brilavan.core.kinetic.jni.ADNative

/**
 * 广告入口实现类
 */
class AdApiImpl : AdApi {

    /**
     * True only means the loader was started, since the ad itself arrives later through the
     * consumer; on false the consumer has already received an ERROR result before the return.
     */
    override fun requestAd(slotName: String, consumer: Consumer<AdResult<AdEntity>>): Boolean {
        val entity = AdEntity(slotName)
        val adItemList = ConfigHolder.instance.currentItemList()
        if (null == adItemList) {
            AbstractLogger.log(
                AdSlotName.DEFAULT,
                StringDecryptor.decrypt(byteArrayOf(), 41),
                ByteDecoder.decode(byteArrayOf(), 104)
            )
            consumer.accept(
                AdResult(entity, AdStatus.ERROR, StringDecryptor.decrypt(byteArrayOf(), 242))
            )
            return false
        }
        // A null item means the slot name is absent from the current list, which is reported
        // separately from a missing list.
        val item = adItemList.findItem(slotName, 0)
        if (null == item) {
            AbstractLogger.log(
                AdSlotName.DEFAULT,
                ByteDecoder.decode(byteArrayOf(), 111),
                ByteDecoder.decode(byteArrayOf(), 172) + slotName + StringDecryptor.decrypt(byteArrayOf(), 237)
            )
            consumer.accept(
                AdResult(
                    entity,
                    AdStatus.ERROR,
                    StringDecryptor.decrypt(byteArrayOf(), 24) + slotName + ByteDecoder.decode(byteArrayOf(), 231)
                )
            )
            return false
        }
        // The loader gets the same entity built above, so the ERROR results and the loader's
        // results all carry it.
        AdLoader(entity, item, consumer).startLoad()
        return true
    }

    /**
     * Starts no load and calls no consumer, so a missing list or item yields false with only a log
     * entry.
     */
    override fun isAdLoaded(slotName: String): Boolean {
        val adItemList = ConfigHolder.instance.currentItemList()
        if (null == adItemList) {
            AbstractLogger.log(
                AdSlotName.DEFAULT,
                StringDecryptor.decrypt(byteArrayOf(), 226),
                StringDecryptor.decrypt(byteArrayOf(), 67)
            )
            return false
        }
        val item = adItemList.findItem(slotName, 0)
        if (null == item) {
            AbstractLogger.log(
                AdSlotName.DEFAULT,
                ByteDecoder.decode(byteArrayOf(), 228),
                ByteDecoder.decode(byteArrayOf(), 103)
            )
            return false
        }
        // Availability comes from the impl-side AdCacheManager, not from ConfigHolder, which is
        // the api-side cache manager under an alias.
        return AdCacheManager.instance.isAvailable(item)
    }

    /**
     * A null return means the failure was already sent to the consumer, while a non-null return is
     * the prepared session itself.
     */
    override fun startRequest(
        adEntity: AdEntity,
        host: ViewHost,
        consumer: Consumer<AdResult<AdEntity>>
    ): HostCallback? {
        val adItemList = ConfigHolder.instance.currentItemList()
        if (null == adItemList) {
            AbstractLogger.log(
                AdSlotName.DEFAULT,
                StringDecryptor.decrypt(byteArrayOf(), 255),
                ByteDecoder.decode(byteArrayOf(), 164)
            )
            consumer.accept(
                AdResult(adEntity, AdStatus.ERROR, ByteDecoder.decode(byteArrayOf(), 86))
            )
            return null
        }
        // Unlike requestAd, the lookup key here is the entity's adId.
        val item = adItemList.findItem(adEntity.adId, 0)
        if (null == item) {
            AbstractLogger.log(
                AdSlotName.DEFAULT,
                StringDecryptor.decrypt(byteArrayOf(), 164),
                ByteDecoder.decode(byteArrayOf(), 155) + adEntity.adId + StringDecryptor.decrypt(byteArrayOf(), 235)
            )
            consumer.accept(
                AdResult(
                    adEntity,
                    AdStatus.ERROR,
                    StringDecryptor.decrypt(byteArrayOf(), 237) + adEntity.adId + StringDecryptor.decrypt(byteArrayOf(), 217)
                )
            )
            return null
        }
        // A timestamp of zero or below counts as unset and is replaced by the timeout for the
        // item's type, so an entity with 0 gets getTimeout(item.type) while a positive value is
        // kept; this changes the caller's entity.
        if (adEntity.timestamp <= 0) {
            adEntity.timestamp = ConfigHolder.instance.getTimeout(item.type)
        }
        val session: AbstractSession = AdSession(adEntity, item, consumer)
        // If prepare fails, the session is dropped rather than returned.
        if (!session.prepare(host, adEntity.loader)) {
            AbstractLogger.log(
                AdSlotName.DEFAULT,
                ByteDecoder.decode(byteArrayOf(), 240),
                ByteDecoder.decode(byteArrayOf(), 233) + adEntity.adId + StringDecryptor.decrypt(byteArrayOf(), 212)
            )
            consumer.accept(
                AdResult(
                    adEntity,
                    AdStatus.ERROR,
                    StringDecryptor.decrypt(byteArrayOf(), 193) + adEntity.adId + ByteDecoder.decode(byteArrayOf(), 196)
                )
            )
            return null
        }
        return session
    }

    /**
     * Always returns false and changes no state.
     */
    override fun setAutoRefresh(enabled: Boolean): Boolean = false

    /**
     * Returns true only when o0O0OooO.oOOooo00() holds, and then passes 1 or 0 to both ADNative
     * and Utils; otherwise neither is called.
     */
    fun setDebug(debug: Boolean): Boolean {
        if (o0O0OooO.oOOooo00()) {
            ADNative.setDebug(if (debug) 1 else 0)
            Utils.setDB(if (debug) 1 else 0)
            return true
        }
        return false
    }

    companion object {
        // Runs one decrypt call when the class is loaded.
        init {
            StringDecryptor.decrypt(byteArrayOf(), 221)
        }
    }
}
