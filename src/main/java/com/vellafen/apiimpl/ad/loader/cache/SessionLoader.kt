/*
 * Loads one ad for a source as a queued listener. startLoad arms a one-minute timer and enqueues
 * itself in AdQueue, and notifyStatus forwards status updates to the optional consumer as AdResult
 * values. On LOAD_END it falls back to a cached ad from AdCacheManager when nothing was loaded,
 * reports the outcome, then cancels the timer. Failure, close and error statuses also cancel the
 * timer before being forwarded.
 */
package com.vellafen.apiimpl.ad.loader.cache

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.ad.cache.AdSlotName
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.log.dispatch.AbstractLogger
import com.vellafen.api.media.Consumer
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vellafen.apiimpl.ad.loader.callback.AbstractAdLoader
import com.vellafen.apiimpl.ad.loader.AdQueue

class SessionLoader(
    private val mAdEntity: AdEntity,
    private val mAdSource: AdItem,
    private val mListener: Consumer<AdResult<AdEntity>>? = null
) : AbstractAdLoader(mAdEntity, mAdSource), PreloadAdListener {


    private val logTag = "${ByteDecoder.decode(byteArrayOf(), 107)}${mAdSource.id}]"

    override val adEntity: AdEntity
        get() = mAdEntity
    override val adSource: AdItem
        get() = mAdSource
    override val priority: Int
        get() = mAdEntity.showCount
    override val timeout: Int
        get() = mAdEntity.priority


    override fun startLoad() {
        // 加载等待时间1分钟
        startTimer(60 * 1000L)
        // The timer starts before enqueueing, so the wait covers time spent in the queue as well
        // as the load itself.
        AdQueue.getInstance().enqueue(this)
    }

    // a preload leaves the ad it loaded in the cache
    override fun destroy() {
        cancelTimer()
    }

    private fun handleLoadEnd() {
        val loadedAd = this@SessionLoader.loadedAd
        val isLoadEnd: Boolean
        var message = ""
        // When the load bound no ad, the cache is tried next, and only when it is also empty does
        // the result carry a message.
        if (loadedAd == null) {
            val poll = AdCacheManager.instance.acquireCachedAd(mAdSource)
            if (poll == null) {
                message = "${StringDecryptor.decrypt(byteArrayOf(), 187)}${mAdSource.id}]"
                isLoadEnd = false
            } else {
                this@SessionLoader.bindAd(poll)
                isLoadEnd = true
            }
        } else {
            isLoadEnd = true
        }
        AbstractLogger.log(
            AdSlotName.DEFAULT,
            logTag,
            "${StringDecryptor.decrypt(byteArrayOf(), 196)}$isLoadEnd${ByteDecoder.decode(byteArrayOf(), 101)}$message"
        )
        // LOAD_END is reported whether or not an ad was found; isLoadEnd reaches only the log, so
        // the message, empty on success, is what tells the consumer the two outcomes apart.
        val status = AdStatus.LOAD_END.toApiStatus()
        if (status != null) {
            mListener?.accept(AdResult(adEntity, status, message))
        }
    }

    override fun notifyStatus(status: AdStatus, message: String) {
        when (status) {
            AdStatus.LOAD_END -> {
                handleLoadEnd()
                destroy()
                // Returning here keeps LOAD_END from also going through the general path below,
                // which would notify the consumer twice.
                return
            }
            // These statuses end the session, so the timer is cancelled before the status is
            // passed on.
            AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED, AdStatus.CLOSE, AdStatus.ERROR -> {
                destroy()
            }
            else -> {

            }
        }
        // Statuses that map to null are not forwarded.
        val apiStatus = status.toApiStatus()
        if (apiStatus != null) {
            mListener?.accept(AdResult(adEntity, apiStatus, message))
        }
    }
}
