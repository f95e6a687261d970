/*
 * Singleton that takes ad load listeners, holds them in a waiting pool and drains that pool by
 * running each listener through the load filters, then hands the ones that pass to an AdLoader for
 * their source. enqueue and retry mark a listener LOAD_START before queueing it, and rejected
 * listeners get LOAD_FAILED. cancel pulls a listener back from both the pool and its loader.
 */
package com.vellafen.apiimpl.ad.loader

import app.security.decrypt.StringDecryptor
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.api.ad.cache.AdSlotName
import com.vellafen.api.ad.cache.ConfigHolder as AdConfigHolder
import com.vellafen.api.log.dispatch.AbstractLogger
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vellafen.apiimpl.ad.loader.callback.AdLoadListener
import com.vellafen.apiimpl.ad.pool.ObjectPool
import com.vellafen.apiimpl.ad.loader.slot.AdLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdQueue private constructor() {

    companion object {
        // 使用 Kotlin 委托
        private val lazyInstance: AdQueue by lazy { AdQueue() }

        init {
            StringDecryptor.decrypt(byteArrayOf(), 38)
        }

        fun getInstance(): AdQueue = lazyInstance
    }

    /**
     * One AdLoader per source value, created on first use and never removed here.
     */
    private val adLoaderPool = ConcurrentHashMap<String, AdLoader>()
    private val waitingAdQueue = ObjectPool<AdLoadListener>()
    private val isQueueRunning = AtomicBoolean(false)

    /**
     * 是否允许加载：任一过滤器命中则不允许
     */
    private fun passesFilters(adLoadListener: AdLoadListener): Boolean {
        // Config filters and cache-manager filters are checked together, and with both lists empty
        // every listener passes.
        val filters = AdConfigHolder.instance.loadFilters + AdCacheManager.instance.filters
        filters.forEach {
            val hit = it.apply(adLoadListener.source)
            if (hit) {
                AbstractLogger.log(
                    AdSlotName.DEFAULT,
                    StringDecryptor.decrypt(byteArrayOf(), 86),
                    "${StringDecryptor.decrypt(byteArrayOf(), 161)}${adLoadListener.source}]"
                )
                return false
            }
        }
        return true
    }

    @Synchronized
    private fun drainQueue() {
        // A nested call returns at once, and the outer loop still picks up anything it added,
        // because that loop keeps acquiring until the pool is empty.
        if (isQueueRunning.get())
            return
        isQueueRunning.set(true)
        while (true) {
            val nextAd = waitingAdQueue.acquire() ?: break
            val passed = passesFilters(nextAd)
            if (!passed) {
                // Rejected listeners are told LOAD_FAILED and skipped, so they never reach a
                // loader.
                nextAd.notifyStatus(AdStatus.LOAD_FAILED)
                continue
            }
            dispatch(nextAd)
        }
        isQueueRunning.set(false)
    }

    private fun chooseLoader(adLoadListener: AdLoadListener): AdLoader? {
        val key = adLoadListener.source.value
        // An empty source value yields no loader, so dispatch drops the listener without notice
        // and cancel removes it only from the waiting pool.
        if (key.isEmpty()) return null
        // Locking keeps getOrPut from building two AdLoader objects for the same key.
        synchronized(this) {
            return adLoaderPool.getOrPut(key) { AdLoader(key) }
        }
    }

    private fun dispatch(adLoadListener: AdLoadListener) {
        val loader = chooseLoader(adLoadListener)
        loader?.addAd(adLoadListener)
    }

    fun enqueue(adLoadListener: AdLoadListener) {
        adLoadListener.notifyStatus(AdStatus.LOAD_START)
        waitingAdQueue.put(adLoadListener)
        drainQueue()
    }

    fun cancel(adLoadListener: AdLoadListener) {
        // The listener may still be waiting or may already belong to its loader, so both places
        // are cleared.
        waitingAdQueue.discard(adLoadListener)
        val loader = chooseLoader(adLoadListener)
        loader?.removeAd(adLoadListener)
    }

    fun retry(adLoadListener: AdLoadListener) {
        adLoadListener.notifyStatus(AdStatus.LOAD_START)
        // putFirst places a retried listener ahead of those already waiting.
        waitingAdQueue.putFirst(adLoadListener)
        drainQueue()
    }
}
