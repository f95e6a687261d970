/*
 * Queues ad load requests for one ad ID and starts a load only while no earlier load is marked as
 * running. addAd queues a request and calls refresh, which takes the next queued request, or a
 * showable ad from the cache manager when the queue is empty and onlyLoading is true. A show
 * request is served straight from the cache when a cached result exists; any other request goes to
 * startLoad. Each finished request calls reportResult, which calls refresh again, so the queue
 * drains one request after another.
 */
package com.vellafen.apiimpl.ad.loader.slot

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdItemList
import com.vellafen.api.ad.cache.AdCacheManager as AdConfigManager
import com.vellafen.api.ad.cache.AdSlotName as AdLog
import com.vellafen.apiimpl.ad.entity.AdResult
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vellafen.apiimpl.ad.loader.cache.AdCacheManager
import com.vellafen.apiimpl.ad.loader.cache.PreloadAdListener
import com.vellafen.apiimpl.ad.callback.AdStateCallback
import com.vellafen.apiimpl.ad.loader.callback.AdLoadListener
import com.vellafen.apiimpl.ad.loader.listener.ShowAdListener
import com.vellafen.apiimpl.ad.pool.ObjectPool
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告加载器
 * 对于广告缓存管理：只做单个广告 ID 的广告加载
 */
internal class AdLoader(private val adId: String) {

    /**
     * Ends with the ad ID and a closing bracket, so every log line from this loader names its ad
     * ID.
     */
    private val logTag = StringDecryptor.decrypt(byteArrayOf(), 93) + adId + "]"

    /**
     * Pending requests: addAd adds them with recycle, refresh takes them with acquire or puts a
     * deferred show request back with put, and removeAd drops them with discard.
     */
    private val adQueue = ObjectPool<AdLoadListener>()
    /**
     * Set by startLoad and cleared only when LoadCallback sees LOAD_END; while it is set, refresh
     * starts no new load.
     */
    private val loading = AtomicBoolean(false)

    private fun startLoad(ad: AdLoadListener) {
        val adItem = ad.source
        AdLog.i(logTag, StringDecryptor.decrypt(byteArrayOf(), 77) + adItem)
        // 观察是否已经有加载的广告
        if (ad is PreloadAdListener) {
            val blockList: AdItemList? = AdConfigManager.instance.currentItemList()
            if (blockList != null && blockList.isType(adItem) && AdCacheManager.instance.isAvailable(adItem)) {
                AdLog.i(logTag, StringDecryptor.decrypt(byteArrayOf(), 63))
                ad.notifyStatus(AdStatus.LOAD_FAILED, StringDecryptor.decrypt(byteArrayOf(), 151))
                ad.notifyStatus(AdStatus.LOAD_END)
                reportResult(false)
                return
            }
        }

        // Set before the external call so that a refresh reached during the load defers or rejects
        // the next request.
        loading.set(true)
        val timeout = ad.timeout
        val priority = ad.priority
        AdLog.i(logTag, StringDecryptor.decrypt(byteArrayOf(), 142) + timeout + StringDecryptor.decrypt(byteArrayOf(), 99) + priority)
        // The call that takes timeout and priority is used only when either is positive; with both
        // at 0 the two-argument call runs.
        if (timeout > 0 || priority > 0) {
            com.brilavan.ad.common.O00Oo0O.Oooo00o().oOOooo00(adItem.id, LoadCallback(ad), timeout, priority)
        } else {
            com.brilavan.ad.common.O00Oo0O.Oooo00o().o00O000(adItem.id, LoadCallback(ad))
        }
    }

    private fun currentAd(): AdLoadListener? {
        val adLoadListener = adQueue.acquire()
        return adLoadListener
    }

    /**
     * reportResult passes true only for show listeners, so the following refresh may pull a
     * showable ad from the cache manager when the queue is empty.
     */
    private fun onLoaded(ad: AdLoadListener, adResult: AdResult) {
        // 设置广告数据
        AdLog.i(logTag, StringDecryptor.decrypt(byteArrayOf(), 46) + adResult.summary())
        ad.bindAd(adResult)
        ad.notifyStatus(AdStatus.LOAD_SUCCESS)
        ad.notifyStatus(AdStatus.LOAD_END)
        reportResult(ad is ShowAdListener)
    }

    fun addAd(ad: AdLoadListener) {
        adQueue.recycle(ad)
        refresh()
    }

    /**
     * Only removes the request from the queue; a load already running for it is not stopped and
     * the loading flag is unchanged.
     */
    fun removeAd(ad: AdLoadListener) {
        adQueue.discard(ad)
    }

    /**
     * The flag becomes refresh's onlyLoading argument.
     */
    private fun reportResult(isAvailable: Boolean) {
        AdLog.i(logTag, ByteDecoder.decrypt(byteArrayOf(), 171) + isAvailable + "[" + adId + "]")
        refresh(isAvailable)
    }

    /**
     * Forwards every status to the listener, and on LOAD_END clears the loading flag before the
     * second when calls reportResult, so that refresh can start the next load. A preload's
     * LOAD_SUCCESS calls reportResult while the flag is still set, so a queued show request is put
     * back and any other request gets ERROR.
     */
    private inner class LoadCallback(private val ad: AdLoadListener) : AdStateCallback(ad.source) {
        override fun onStatusChanged(status: AdStatus, message: String) {
            super.onStatusChanged(status, message)
            ad.notifyStatus(status, message)
            when (status) {
                AdStatus.LOAD_END -> {
                    loading.set(false)
                    com.brilavan.ad.common.O00Oo0O.Oooo00o().oo0o0O0(ad.source.id, null)
                }
                else -> {}
            }
            when (status) {
                AdStatus.LOAD_SUCCESS -> {
                    if (ad is PreloadAdListener) {
                        reportResult(false)
                    }
                }
                AdStatus.LOAD_END -> {
                    reportResult(isLoaded && ad is ShowAdListener)
                }
                else -> {}
            }
        }
    }

    fun refresh(onlyLoading: Boolean = false) {
        AdLog.i(logTag, StringDecryptor.decrypt(byteArrayOf(), 67) + onlyLoading + StringDecryptor.decrypt(byteArrayOf(), 215) + adQueue.count() + ByteDecoder.decrypt(byteArrayOf(), 106) + adId + "]")
        // 队列为空时，按需取缓存中可展示的广告
        val currentAd: AdLoadListener? = currentAd() ?: findAd(onlyLoading)
        if (currentAd == null) {
            AdLog.i(logTag, ByteDecoder.decrypt(byteArrayOf(), 20))
            return
        }

        // True means the request still needs a load. Only a show request with a cached result is
        // served at once, and its onLoaded call runs a nested refresh for the next request before
        // this flag is cleared.
        var isAvailable = true
        if (currentAd !is ShowAdListener) {
            AdLog.i(logTag, ByteDecoder.decrypt(byteArrayOf(), 78))
        } else {
            // 从缓存获取广告
            val adResult: AdResult? = AdCacheManager.instance.acquireCachedAd(currentAd.source)
            if (adResult == null) {
                AdLog.i(logTag, ByteDecoder.decrypt(byteArrayOf(), 164))
            } else {
                onLoaded(currentAd, adResult)
                isAvailable = false
            }
        }
        AdLog.i(logTag, StringDecryptor.decrypt(byteArrayOf(), 173) + isAvailable + ByteDecoder.decrypt(byteArrayOf(), 156) + loading.get())
        if (isAvailable) {
            // check & 立即加载广告
            if (loading.get()) {
                AdLog.i(logTag, ByteDecoder.decrypt(byteArrayOf(), 234))
                if (currentAd is ShowAdListener) {
                    // 放回队列
                    adQueue.put(currentAd)
                } else {
                    currentAd.notifyStatus(AdStatus.ERROR, ByteDecoder.decrypt(byteArrayOf(), 12))
                }
                return
            }
            startLoad(currentAd)
        }
    }

    private fun findAd(onlyLoading: Boolean): AdLoadListener? {
        return if (onlyLoading) {
            AdCacheManager.instance.fetchShowableAd(adId)
        } else null
    }

}
