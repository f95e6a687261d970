/*
 * Base loader that ties one AdEntity to one AdItem and reports events through AdEventReporter
 * under the item's id. It exposes the item as the listener source, forwards status changes to
 * dispatchStatus, and keeps the last bound result. A non-null bind stops the timer and copies the
 * result's parameter data into the entity. A timeout is reported as an error.
 */
package com.vellafen.apiimpl.ad.loader.callback

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ad.cache.AdSlotName
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.apiimpl.ad.config.AdHelper
import com.vellafen.apiimpl.ad.entity.AdResult
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vellafen.apiimpl.ad.callback.AdEventReporter

abstract class AbstractAdLoader(open val adEntity: AdEntity, open val adSource: AdItem) :
    AdEventReporter(adSource.id), AdLoadListener {

    companion object {
        init {
            // 解码调用，结果不使用
            StringDecryptor.decode(byteArrayOf(), 129)
        }
    }

    /**
     * Set only through bindAd, which may also reset it to null.
     */
    var loadedAd: AdResult? = null
        private set

    open fun destroy() {
        // The timer is stopped before the loaded ad is released.
        cancelTimer()
        loadedAd?.release()
    }

    override val source: AdItem
        get() = adSource

    override fun notifyStatus(status: AdStatus, extra: String) {
        dispatchStatus(status, extra)
    }

    override fun bindAd(result: AdResult?) {
        AdSlotName.AD.i(
            ByteDecoder.decode(byteArrayOf(), 108),
            ByteDecoder.decode(byteArrayOf(), 211) + result?.getAdId()
        )
        this.loadedAd = result
        // A null result clears loadedAd but leaves the timer running and the entity unchanged.
        if (result != null) {
            cancelTimer()
            AdHelper.applyExtras(result.getAdParam(), adEntity)
        }
    }

    override fun onTimeout() {
        // The inherited timeout handling runs first, then the error is reported.
        super.onTimeout()
        reportError(ByteDecoder.decode(byteArrayOf(), 164))
    }

}
