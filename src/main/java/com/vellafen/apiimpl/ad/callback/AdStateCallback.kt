/*
 * Tracks the loading of one ad item and turns the loader's callbacks into AdStatus dispatches.
 * Construction starts the timeout timer. The success callback caches the result when AdHelper
 * allows the ad to be shown. The finishing callback sends LOAD_FAILED if nothing loaded, then
 * LOAD_END, and cancels the timer. If the timer fires first, onTimeout sends LOAD_FAILED with a
 * reason and then LOAD_END.
 */
package com.vellafen.apiimpl.ad.callback

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ads.view.logger
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.apiimpl.ad.loader.cache.AdCacheManager
import com.vellafen.apiimpl.ad.config.AdHelper
import com.vellafen.apiimpl.ad.entity.AdResult
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.brilavan.ad.common.ADParam
import com.brilavan.ad.common.oooO0Ooo

//内部的广告状态监听
open class AdStateCallback(
    private val adEntity: AdItem,
    private val timeout: Long = 30 * 1000,
) : AbstractAdController(), com.brilavan.ad.common.O00Oo0O.oO00oOo0 {

    private val logTag = StringDecryptor.decrypt(byteArrayOf(), 173) + adEntity.id + "]"

    init {
        // The countdown starts as soon as the callback is constructed, and defaults to 30 * 1000 =
        // 30000 ms.
        startTimer(timeout)
    }

    override fun O00Oo0O(loaderError: oooO0Ooo?) {
        logger.verbose(logTag, StringDecryptor.decrypt(byteArrayOf(), 189) + loaderError?.oO00oOo0())
    }

    override fun o0OO00oO() {
        logger.verbose(
            logTag,
            "${StringDecryptor.decrypt(byteArrayOf(), 5)}${elapsedMillis}${StringDecryptor.decrypt(byteArrayOf(), 147)}"
        )
        dispatchStatus(AdStatus.LOADING)
    }

    override fun oO0o0oo(adParam: ADParam?) {
        logger.verbose(
            logTag,
            "${ByteDecoder.decode(byteArrayOf(), 236)}${elapsedMillis}${ByteDecoder.decode(byteArrayOf(), 219)}"
        )
        //当前加载成功的广告
        adParam?.also {
            // Only an ad that AdHelper.canShow accepts is reported and cached under
            // adEntity.value. LOAD_SUCCESS is still dispatched below when adParam is null or
            // rejected.
            if (AdHelper.canShow(adEntity)) {
                AdHelper.reportStatus(it, AdStatus.LOAD_SUCCESS)
                val adResult = AdResult(adEntity, it)
                AdCacheManager.instance.addCachedAd(adEntity.value, adResult)
            }
        }
        dispatchStatus(AdStatus.LOAD_SUCCESS)
    }

    override fun oo00oOOo(adParam: ADParam?, loadError: oooO0Ooo?) {
        logger.verbose(
            logTag,
            "${ByteDecoder.decode(byteArrayOf(), 214)}${AdHelper.describe(adParam)}${ByteDecoder.decode(byteArrayOf(), 116)}${loadError?.oO00oOo0()}"
        )
    }

    override fun oooO0Ooo() {
        logger.verbose(
            logTag,
            "${ByteDecoder.decode(byteArrayOf(), 114)}${elapsedMillis}${StringDecryptor.decrypt(byteArrayOf(), 145)}"
        )
        // LOAD_FAILED is sent only while isLoaded is false, but LOAD_END is sent either way. The
        // timer is cancelled last, so onTimeout cannot fire after this.
        if (isLoaded.not()) {
            dispatchStatus(AdStatus.LOAD_FAILED)
        }
        dispatchStatus(AdStatus.LOAD_END)
        cancelTimer()
    }

    override fun onTimeout() {
        logger.verbose(logTag, StringDecryptor.decrypt(byteArrayOf(), 101))
        // Unlike the finishing callback, this path ignores isLoaded and attaches a reason string
        // to LOAD_FAILED.
        dispatchStatus(AdStatus.LOAD_FAILED, ByteDecoder.decode(byteArrayOf(), 106))
        dispatchStatus(AdStatus.LOAD_END)
    }

}
