/*
 * Keeps loaded ad results in memory, keyed by item value, and decides which configured ad items
 * still need a loader. acquireCachedAd returns the highest-priority unused cached result for an
 * item; failing that, it wraps a ready parameter from O00Oo0O in a new AdResult. fetchShowableAd
 * and getShowableAds build AdLoader listeners only for items that have no ready or cached ad yet.
 * The cachedAds map is the shared state: addCachedAd and removeCachedAd change it, and hasCachedAd
 * prunes expired entries before it checks. One instance is exposed through a lazily created
 * companion property.
 */
package com.vellafen.apiimpl.ad.loader.cache

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ad.cache.AdCacheManager as AdConfig
import com.vellafen.api.ad.cache.AdSlotName
import com.vellafen.api.ad.dispatch.log
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.biz.ad.entity.ad.AdItemList
import com.vellafen.apiimpl.ad.config.AdHelper
import com.vellafen.apiimpl.ad.entity.AdResult
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vellafen.apiimpl.ad.loader.callback.AdLoadListener
import com.brilavan.ad.common.O00Oo0O
import com.vellafen.apiimpl.ad.loader.cache.SessionLoader as AdLoader

class AdCacheManager {

    /**
     * Holds every result stored for a value, used or not; a list is created on the first add and
     * stays in the map even after it has been emptied.
     */
    private val cachedAds: MutableMap<String, MutableList<AdResult>> = mutableMapOf()

    fun acquireCachedAd(entity: AdItem): AdResult? {
        val canShow = AdHelper.canShow(entity)
        // When AdHelper.canShow rejects the item, the cache is skipped, but a ready parameter
        // found below can still be returned.
        var adResult = if (canShow) {
            getBestCachedAd(entity.value)
        } else {
            null
        }

        if (adResult == null) {
            // The fallback looks the ready parameter up by item id, not by value.
            val param = O00Oo0O.Oooo00o().getReadyParam(entity.id)
            if (param != null) {
                // SHOW_SUCCESS is reported only when canShow was true; otherwise nothing is
                // reported, yet the wrapped result is still returned.
                val status = if (canShow) {
                    AdStatus.SHOW_SUCCESS
                } else {
                    null
                }
                if (status != null) {
                    AdHelper.reportStatus(param, status)
                }
                adResult = AdResult(entity, param)
            }
        }
        return adResult

    }

    fun fetchShowableAd(value: String): AdLoadListener? {
        val itemList = AdConfig.instance.currentItemList()
        if (itemList == null) {
            log(
                AdSlotName.CACHE,
                ByteDecoder.decode(byteArrayOf(), 251),
                StringDecryptor.decrypt(byteArrayOf(), 140)
            )
            return null
        } else {
            // compareType 2 matches on value, following the rule documented on getAdsForType.
            val adItem = itemList.findItem(value, 2)
            if (adItem == null) {
                log(
                    AdSlotName.CACHE,
                    StringDecryptor.decrypt(byteArrayOf(), 130),
                    ByteDecoder.decode(byteArrayOf(), 111) + value
                )
                return null
            } else if (!isShowable(adItem)) {
                log(
                    AdSlotName.CACHE,
                    StringDecryptor.decrypt(byteArrayOf(), 252),
                    ByteDecoder.decode(byteArrayOf(), 73) + value
                )
                return null
            } else {
                // AdLoader is SessionLoader, imported under another name.
                return AdLoader(AdEntity(adItem.id), adItem)
            }
        }
    }

    fun addCachedAd(value: String, result: AdResult) {
        // The list is registered on first use, so later adds append to the same list; duplicate
        // results are kept.
        val set = cachedAds[value] ?: mutableListOf<AdResult>().also {
            cachedAds[value] = it
        }
        set.add(result)
    }

    fun removeCachedAd(value: String, result: AdResult) {
        // remove drops only the first equal occurrence; a missing key or an empty list does
        // nothing.
        cachedAds[value]
            ?.takeIf { it.isNotEmpty() }
            ?.remove(result)
    }

    fun getCachedAds(value: String): List<AdResult>? {
        // Returns a new list without used results, or null only when the value was never added;
        // for example, three stored results with one used give two.
        return cachedAds[value]?.filterNot { it.isUsed }
    }

    /**
     * Only hasCachedAd calls this, so expired results are pruned only during availability checks.
     */
    private fun evictExpired(value: String) {
        cachedAds[value]
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val result = iterator.next()
                    if (result.isExpired) {
                        log(
                            AdSlotName.CACHE,
                            StringDecryptor.decrypt(byteArrayOf(), 193),
                            StringDecryptor.decrypt(byteArrayOf(), 178) + value +
                                StringDecryptor.decrypt(byteArrayOf(), 199) + result.priority
                        )
                        // Each result is released before it is unlinked, and iterator.remove
                        // allows removal during the loop.
                        result.release()
                        iterator.remove()
                    }
                }
            }
    }

    fun getShowableAds(): List<AdLoadListener>? {
        return if (!AdConfig.instance.isPreloadEnabled) {
            log(
                AdSlotName.CACHE,
                ByteDecoder.decode(byteArrayOf(), 139),
                StringDecryptor.decrypt(byteArrayOf(), 100)
            )
            null
        } else {
            val itemList = AdConfig.instance.currentItemList()
            if (itemList == null) {
                log(
                    AdSlotName.CACHE,
                    ByteDecoder.decode(byteArrayOf(), 152),
                    ByteDecoder.decode(byteArrayOf(), 120)
                )
                null
            } else {
                buildShowableAds(itemList)
            }
        }
    }

    /**
     * 构建广告列表
     *
     * @param adItems 广告总数据
     */
    private fun buildShowableAds(adItems: AdItemList): List<AdLoadListener>? {
        // A set collapses items matched by more than one rule, such as an item whose id is in
        // preloadSlots and whose type is in requestedSlots.
        var showableAds = mutableSetOf<AdItem>()
        getAdsForType(adItems, 0)?.let { showableAds.addAll(it) }
        getAdsForType(adItems, 1)?.let { showableAds.addAll(it) }
        getAdsForType(adItems, 2)?.let { showableAds.addAll(it) }

        return if (showableAds.isEmpty()) {
            null
        } else {
            // Only items with no ready or cached ad get a loader, so the result can be an empty,
            // non-null list when all are already available.
            showableAds.mapNotNull {
                if (!isAvailable(it)) {
                    AdLoader(AdEntity(it.id), it)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Checks run in order: cache enabled, then not already available, then membership of id, type
     * or value in the three configured lists; the first match returns true.
     */
    private fun isShowable(item: AdItem): Boolean {
        /*数据是否为可展示状态*/
        if (!AdConfig.instance.isCacheEnabled) {
            log(
                AdSlotName.CACHE,
                StringDecryptor.decrypt(byteArrayOf(), 122),
                ByteDecoder.decode(byteArrayOf(), 193) + item.value
            )
            return false
        }
        /*广告是否可以立即展示，包括缓存状态*/
        if (isAvailable(item)) {
            log(
                AdSlotName.CACHE,
                ByteDecoder.decode(byteArrayOf(), 46),
                StringDecryptor.decrypt(byteArrayOf(), 66) + item.value
            )
            return false
        }

        /*是否在配置的列表中*/
        if (AdConfig.instance.preloadSlots.contains(item.id)) {
            return true
        }

        if (AdConfig.instance.requestedSlots.contains(item.type)) {
            return true
        }

        if (AdConfig.instance.loadedSlots.contains(item.value)) {
            return true
        }

        return false
    }

    fun isReady(adItem: AdItem): Boolean {
        return O00Oo0O.Oooo00o().isADReady(adItem.id)
    }

    fun isAvailable(adItem: AdItem): Boolean {
        return if (AdHelper.canShow(adItem)) {
            // When canShow is false, cached results do not count, which matches acquireCachedAd
            // ignoring the cache in that case.
            isReady(adItem) || hasCachedAd(adItem)
        } else {
            isReady(adItem)
        }
    }

    private fun hasCachedAd(adItem: AdItem): Boolean {
        evictExpired(adItem.value)
        // Eviction runs first, so a list that holds only expired results counts as empty.
        return getCachedAds(adItem.value)
            ?.takeIf { it.isNotEmpty() }
            ?.isNotEmpty() ?: false
    }

    /**
     * 获取指定比较规则的广告列表
     *
     * @param adItems 广告总数据
     * @param compareType 数据比较规则（0：id，1：type，2：value）
     */
    private fun getAdsForType(adItems: AdItemList, compareType: Int): MutableList<AdItem>? {

        // Any compareType other than 1 or 2 falls back to preloadSlots, which is matched by id.
        val blockInfoNames = when (compareType) {
            1 -> AdConfig.instance.requestedSlots
            2 -> AdConfig.instance.loadedSlots
            else -> AdConfig.instance.preloadSlots
        }

        return if (blockInfoNames.isEmpty()) {
            null
        } else {
            mutableListOf<AdItem>().apply {
                // Names with no matching item are dropped, so the list may be empty but non-null.
                blockInfoNames.forEach { name ->
                    adItems.findItem(name, compareType)?.let { add(it) }
                }
            }
        }
    }

    /**
     * Scans the unused results once for the highest priority; the strict comparison keeps the
     * earliest one on ties, so priorities 3, 5, 5 select the first 5.
     */
    private fun getBestCachedAd(value: String): AdResult? {
        return getCachedAds(value)?.run {
            iterator().takeIf { it.hasNext() }?.let { iterator ->
                //初始化比较对象
                var max = iterator.next()
                //遍历求出最大值
                if (iterator.hasNext()) {
                    var curMaxPriority = max.priority
                    do {
                        val next = iterator.next()
                        val priority = next.priority
                        if (curMaxPriority < priority) {
                            max = next
                            curMaxPriority = priority
                        }
                    } while (iterator.hasNext())
                }

                max
            }
        }
    }

    companion object {

        /**
         * Created once on first access, using Kotlin's default synchronized lazy mode.
         */
        private val lazyInstance by lazy {
            AdCacheManager()
        }

        init {
            StringDecryptor.decrypt(byteArrayOf(), 69)
        }

        val instance: AdCacheManager
            get() = lazyInstance
    }
}
