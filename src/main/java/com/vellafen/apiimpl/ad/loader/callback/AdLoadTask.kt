/*
 * Concrete loader that starts its timer and hands itself to AdQueue, then turns status changes
 * into callbacks for a LayoutRenderer. Load outcomes go through resolveLoad. It keeps an already
 * bound result, or else takes one from the result cache, and reports success or ERROR. Other
 * statuses pass straight to the renderer. destroy also removes the task from the queue.
 */
package com.vellafen.apiimpl.ad.loader.callback

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ad.cache.AdSlotName
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.media.LayoutRenderer
import com.vellafen.apiimpl.ad.entity.AdResult
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vellafen.apiimpl.ad.loader.cache.AdCacheManager as AdResultCache
import com.vellafen.apiimpl.ad.loader.listener.ShowAdListener
import com.vellafen.apiimpl.ad.loader.AdQueue

class AdLoadTask(
    override val adEntity: AdEntity,
    override val adSource: AdItem,
    private val callback: LayoutRenderer<AdStatus, String>
) : AbstractAdLoader(adEntity, adSource), ShowAdListener {

    /**
     * The log tag contains the item id, so log lines from different tasks can be told apart.
     */
    private val logTag = ByteDecoder.decode(byteArrayOf(), 245) + adSource.id + "]"

    /**
     * Priority is read from the entity's showCount, and timeout below from its priority field.
     */
    override val priority: Int
        get() = adEntity.showCount

    override val timeout: Int
        get() = adEntity.priority

    override fun startLoad() {
        // The timer starts from the entity's timestamp before the task is handed to AdQueue.retry.
        startTimer(adEntity.timestamp)
        AdQueue.getInstance().retry(this)
    }

    override fun destroy() {
        super.destroy()
        cancelTimer()
        AdQueue.getInstance().cancel(this)
    }

    override fun bindAd(result: AdResult?) {
        super.bindAd(result)
        // Marks the result as used after the base class has stored it; nothing happens for null.
        result?.isUsed = true
    }

    override fun onStatusChanged(status: AdStatus, extra: String) {
        AdSlotName.AD.i(
            logTag,
            ByteDecoder.decode(byteArrayOf(), 52) + status + ByteDecoder.decode(byteArrayOf(), 160) + extra
        )
        when (status) {
            // A LOAD_FAILED is not final. If a cached ad can be bound, it still ends as
            // LOAD_SUCCESS.
            AdStatus.LOAD_SUCCESS, AdStatus.LOAD_FAILED -> {
                resolveLoad(status)
            }
            else -> {
                callback.render(status, extra)
            }
        }
    }

    // 未绑定结果时从缓存取，取不到则回调ERROR
    private fun resolveLoad(status: AdStatus) {
        // Stays true when a result is already bound, whichever load status arrived.
        var success = true
        var error = ""
        if (loadedAd != null) {
            //do nothing
        } else {
            // A cache hit goes through this class's bindAd, so the timer is cancelled, extras are
            // copied and the result is marked used.
            val result = AdResultCache.instance.acquireCachedAd(adSource)
            if (result == null) {
                //加载失败
                if (status == AdStatus.LOAD_FAILED) {
                    error = ByteDecoder.decode(byteArrayOf(), 103) + adSource.id +
                            ByteDecoder.decode(byteArrayOf(), 71)
                }
                success = false
            } else {
                bindAd(result)
            }
        }
        AdSlotName.AD.i(
            logTag,
            ByteDecoder.decode(byteArrayOf(), 229) + success + StringDecryptor.decode(byteArrayOf(), 173) + error
        )
        // Example: LOAD_FAILED arrives, nothing is bound, and the cache returns an ad. The ad is
        // bound and the renderer gets LOAD_SUCCESS.
        if (success) {
            callback.render(AdStatus.LOAD_SUCCESS, error)
        } else {
            callback.render(AdStatus.ERROR, error)
        }
    }

}
