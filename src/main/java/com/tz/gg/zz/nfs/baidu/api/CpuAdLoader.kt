/*
 * Loads content ads from the Baidu content SDK and hands each batch back as an RxJava Observable.
 * Every loadAd2 call queues a fresh CpuAdObservable and then asks one shared NativeCPUManager to
 * load. The SDK listener answers by taking the oldest queued observable, so results are matched to
 * requests purely by arrival order. The queue is guarded by its own lock.
 */
package com.tz.gg.zz.nfs.baidu.api

import android.content.Context
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.dn.vi.app.cm.log.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.MainThreadDisposable as BaseDisposable
import java.util.HashMap
import java.util.LinkedList

class CpuAdLoader(private val context: Context, private val placeId: String) {

    /**
     * Pre-incremented by nextRequestId, so the first request id is 2.
     */
    private var requestSeq = 1

    private var fontSize = CpuLpFontSize.EXTRA_LARGE

    private val pendingRequests = LinkedList<CpuAdObservable>()

    val logger get() = Logger.getLogger(StringDecryptor.decrypt(byteArrayOf(), 172))

    /**
     * Returns null instead of throwing when the queue is empty, and logs a warning so a callback
     * with no waiting request is visible.
     */
    private fun pollRequest() = synchronized(pendingRequests) {
        try {
            pendingRequests.poll()
        } catch (e: Exception) {
            null
        }
    }.also {
        if (it == null) {
            logger.warn(ByteDecoder.decode(byteArrayOf(), 33))
        }
    }

    private fun nextRequestId(): Int {
        return ++requestSeq
    }

    /**
     * The lazy block runs only on first access, after all property initializers have run, so
     * adListener is already set when the manager is built.
     */
    private val managerLazy = lazy {
        NativeCPUManager(context, placeId, adListener).also {
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }
    }

    private val adListener = object : NativeCPUManager.CPUAdListener {
        override fun onAdLoaded(ads: List<IBasicCPUData>?) {
            logger.info("${StringDecryptor.decrypt(byteArrayOf(), 95)}${ads?.size}")
            pollRequest()?.apply {
                // A null or empty batch still emits an empty list, so the subscriber completes
                // instead of hanging.
                if (ads.isNullOrEmpty()) {
                    emitAds(emptyList())
                } else {
                    emitAds(ads)
                }
            }
        }

        override fun onAdError(message: String?, code: Int) {
            val err = buildString {
                append(StringDecryptor.decrypt(byteArrayOf(), 179))
                append(message)
                append(ByteDecoder.decode(byteArrayOf(), 154))
                append(code)
                append(ByteDecoder.decode(byteArrayOf(), 246))
                append(placeId)
            }
            logger.error(err)
            // Fails the oldest pending request with the message, code and placeId joined into one
            // text.
            pollRequest()?.onError(BaiduAdException(err))
        }

        override fun onDisLikeAdClick(position: Int, reason: String?) {
            logger.debug(StringDecryptor.decrypt(byteArrayOf(), 174))
        }

        override fun onVideoDownloadSuccess() {

        }

        override fun onVideoDownloadFailed() {
            logger.error(StringDecryptor.decrypt(byteArrayOf(), 244))
        }

        override fun onLpCustomEventCallBack(data: HashMap<String, Any?>) {
            logger.debug(StringDecryptor.decrypt(byteArrayOf(), 71))
        }

        override fun onExitLp() {
            logger.debug(ByteDecoder.decode(byteArrayOf(), 65))
        }
    }

    init {
        logger.debug("${ByteDecoder.decode(byteArrayOf(), 73)}$placeId)")
    }

    /**
     * Request settings are pushed onto the shared manager on every call. The current fontSize is
     * read here, so setFontSize only affects later loads.
     */
    fun loadAd2(count: Int): Observable<List<IBasicCPUData>> {
        val request = CPUAdRequest.Builder().apply {
            setLpFontSize(fontSize)
            // 1 - 执行下载前弹出二次确认框 | 0(默认) - 不弹出下载二次确认框
            setDownloadAppConfirmPolicy(1)
        }.build()
        manager.setRequestParameter(request)
        // Ten seconds.
        manager.setRequestTimeoutMillis(10000)

        val rxRequest = CpuAdObservable()
        val id = nextRequestId()
        // Enqueued before loadAd so that a callback arriving during the call still finds its
        // observable.
        synchronized(pendingRequests) {
            pendingRequests.add(rxRequest)
        }
        manager.loadAd(id, count, true)

        logger.info("${ByteDecoder.decode(byteArrayOf(), 208)}${rxRequest.hashCode()}")
        return rxRequest
    }

    fun setFontSize(fontSize: Int) {
        // For example, 3 maps to XX_LARGE, while 0 or 7 fall back to EXTRA_LARGE.
        this.fontSize = when (fontSize) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
    }

    val manager get() = managerLazy.value

    // 由广告回调推送结果的 Observable
    private class CpuAdObservable : Observable<List<IBasicCPUData>>() {

        /**
         * False when nobody has subscribed yet or the subscriber has disposed. Results arriving
         * then are dropped, though the request has already left the queue.
         */
        private val hasActiveSubscriber get() = pendingEmitter?.isDisposed == false

        private var pendingEmitter: CpuAdDisposable? = null

        fun emitAds(ads: List<IBasicCPUData>) {
            if (hasActiveSubscriber) {
                pendingEmitter?.emitter?.apply {
                    onNext(ads)
                    // Exactly one batch is delivered per subscription.
                    onComplete()
                }
            }
        }

        fun onError(e: Throwable) {
            if (hasActiveSubscriber) {
                pendingEmitter?.emitter?.onError(e)
            }
        }

        override fun subscribeActual(observer: Observer<in List<IBasicCPUData>>) {
            CpuAdDisposable(observer).apply {
                observer.onSubscribe(this)
                // Only the latest subscriber is kept, so a second subscription replaces the first
                // as the target of emitAds and onError.
                pendingEmitter = this
                this.run()
            }
        }

        /**
         * Disposal state comes from MainThreadDisposable, whose isDisposed is what
         * hasActiveSubscriber checks.
         */
        private inner class CpuAdDisposable(val emitter: Observer<in List<IBasicCPUData>>) :
            BaseDisposable(), Runnable {
            override fun onDispose() {

            }

            override fun run() {

            }
        }
    }
}

/** The content SDK's answer to a failed request. */
class BaiduAdException(message: String) : Exception(message)
