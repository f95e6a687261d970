/*
 * Holds process-wide ad state in one lazily created instance: the current item list and the shown
 * ad key, each wrapped in a Resource inside a MutableLiveData, plus slot lists, per-slot timeouts,
 * result callbacks and item filters. Setters return the same instance, so settings can be chained
 * from AdCacheManager.instance. Lookups such as findItem and currentAdKey read the latest LiveData
 * value and yield null until a Resource with data has been set. Log and auto-refresh settings are
 * handed straight to LogDispatcher and AdManager rather than stored here.
 */
package com.vellafen.api.ad.cache

import androidx.lifecycle.MutableLiveData
import com.vellafen.api.ads.view.model.AdKey
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.log.dispatch.LogDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.biz.ad.entity.ad.AdItemList
import com.vellafen.api.media.Consumer
import com.vellafen.api.media.Predicate
import com.vellafen.api.media.Resource

/**
 * 广告缓存和展示的管理类
 */
class AdCacheManager private constructor() {

    /**
     * Its value stays null until something is set through getItemListLiveData, so currentItemList
     * and findItem return null before then.
     */
    private val itemListLiveData = MutableLiveData<Resource<AdItemList>>()
    var isRefreshing = false
        private set

    fun setRefreshing(refreshing: Boolean): AdCacheManager {
        isRefreshing = refreshing
        return this
    }

    fun getItemListLiveData(): MutableLiveData<Resource<AdItemList>> {
        return itemListLiveData
    }

    // region 请求相关
    val preloadSlots = mutableListOf<String>()
    /**
     * Writes to requestedSlots, which is declared below but initialised during construction,
     * before any call can reach this method; the same slot can be added more than once because
     * nothing checks for it.
     */
    fun addRequestedSlot(slot: String): AdCacheManager {
        requestedSlots.add(slot)
        return this
    }

    val requestedSlots = mutableListOf<String>()
    val loadedSlots = mutableListOf<String>()

    /**
     * 设置超时时间
     */
    private val timeouts = mutableMapOf<String, Long>()
    /**
     * A later call for the same slot replaces the earlier value, and getTimeout reads it back.
     */
    fun setTimeout(slot: String, timeoutMillis: Long): AdCacheManager {
        timeouts[slot] = timeoutMillis
        return this
    }

    val callbacks = mutableListOf<Consumer<AdResult<AdEntity>>>()
    fun addCallback(callback: Consumer<AdResult<AdEntity>>): AdCacheManager {
        callbacks.add(callback)
        return this
    }

    val filters = mutableListOf<Predicate<AdItem, Boolean>>()
    fun addFilter(filter: Predicate<AdItem, Boolean>): AdCacheManager {
        filters.add(filter)
        return this
    }

    // endregion

    fun currentItemList(): AdItemList? {
        return itemListLiveData.value?.data
    }

    fun findItem(itemKey: String): AdItem? {
        return currentItemList()?.findItem(itemKey, 0)
    }

    /**
     * 设置日志开关状态
     */
    fun setLogEnabled(enabled: Boolean): AdCacheManager {
        // This changes the shared LogDispatcher instance, so it switches logging for everything
        // using that dispatcher, not only this manager.
        LogDispatcher.instance.enabled = enabled
        return this
    }

    /**
     * 设置`存活`状态
     */
    var isKeepAlive = false
        private set

    fun setKeepAlive(keepAlive: Boolean): AdCacheManager {
        isKeepAlive = keepAlive
        return this
    }

    // Settings the app gives in its ad processes
    var isPreloadEnabled = false
        private set

    fun setPreloadEnabled(enabled: Boolean): AdCacheManager {
        isPreloadEnabled = enabled
        return this
    }

    var isCacheEnabled = true
        private set

    fun setCacheEnabled(enabled: Boolean): AdCacheManager {
        isCacheEnabled = enabled
        return this
    }

    var adUnitId = ""
        private set

    fun setAdUnitId(id: String): AdCacheManager {
        adUnitId = id
        return this
    }

    /**
     * 设置[AdManager]是否自动刷新
     */
    fun setManagerAutoRefresh(autoRefresh: Boolean): AdCacheManager {
        AdManager.instance.setAutoRefresh(autoRefresh)
        return this
    }

    /**
     * 显示数据
     */
    private val adResultLiveData = MutableLiveData<Resource<AdKey>>()
    fun getAdResultLiveData(): MutableLiveData<Resource<AdKey>> {
        return adResultLiveData
    }

    fun currentAdKey(): AdKey? {
        return adResultLiveData.value?.data
    }

    /**
     * 获取加载广告时的超时时间
     *
     * @param key 广告块名称
     */
    fun getTimeout(key: String): Long {
        // Slots never given a timeout fall back to 5000 ms; for example getTimeout("x") returns
        // 5000 unless setTimeout("x", 3000) ran first, in which case it returns 3000.
        return timeouts[key] ?: 5000L
    }

    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so only one instance is built even if
         * several threads touch instance first at the same moment.
         */
        private val instanceLazy = lazy { AdCacheManager() }

        val instance: AdCacheManager by instanceLazy
    }
}
