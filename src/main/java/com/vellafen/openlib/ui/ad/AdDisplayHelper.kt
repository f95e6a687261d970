/*
 * Wraps AdManager and AdDialogFragment so callers can check whether an ad is loaded, request or
 * preload it, and show it in a dialog. The dialog tag is a decrypted prefix followed by the ad id.
 * showAd reports CLOSE straight away instead of showing a dialog once AppStartup.isStartupDone()
 * returns true. The two internal show methods differ only in callback type: ad status or ad
 * result.
 */
package com.vellafen.openlib.ui.ad

import androidx.fragment.app.FragmentManager
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.media.Consumer
import com.vellafen.openlib.startup.AppStartup

/**
 * 广告相关通用方法
 */
object AdDisplayHelper {
    fun isAdLoaded(adId: String): Boolean {
        return AdManager.instance.isAdLoaded(adId)
    }

    fun showAd(
        adId: String,
        manager: FragmentManager,
        canClose: Boolean = true,
        callback: Consumer<AdStatus>
    ) {
        // When this is true, no dialog is created and the callback gets CLOSE at once, so callers
        // handle both paths the same way.
        if (AppStartup.isStartupDone()) {
            callback.accept(AdStatus.CLOSE)
            return
        }
        // canClose fills both the second and the fourth Params slots, and the third is always
        // false.
        val params = AdDialogFragment.Params(adId, canClose, false, canClose)
        showAdStatusDialog(params, manager, callback)
    }

    internal fun showAdStatusDialog(
        params: AdDialogFragment.Params,
        manager: FragmentManager,
        callback: Consumer<AdStatus>
    ) {
        // The status consumer is wrapped in AdStatusCallback before it reaches the factory, and
        // the adId suffix gives each ad its own fragment tag.
        AdDialogFragment.Factory.create(params, AdDialogFragment.AdStatusCallback(callback))
            .show(manager, StringDecryptor.decrypt(byteArrayOf(), 145) + params.adId)
    }

    internal fun showAdInDialog(
        params: AdDialogFragment.Params, manager: FragmentManager,
        callback: Consumer<AdResult<AdEntity>>
    ) {
        AdDialogFragment.Factory.create(params, callback)
            .show(manager, ByteDecoder.decrypt(byteArrayOf(), 67) + params.adId)
    }

    /**
     * With a callback, requestAd delivers the result to it; without one, the ad is only preloaded.
     */
    fun loadAd(adId: String, callback: Consumer<AdResult<AdEntity>>? = null) {
        if (callback != null) {
            AdManager.instance.requestAd(adId, callback)
        } else {
            AdManager.instance.preload(adId)
        }
    }
}
