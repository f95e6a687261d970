/*
 * An ad lifecycle listener that, like AdEventDispatcher, reports prepare through AdDialogLauncher
 * and shows the ad dialog on start. It also dispatches named stats from more callbacks: show,
 * close, create, pause, and visibility changes, but only when the ad becomes visible. On close it
 * also switches off the Kots state when the context implements KotsCallback. Resume, destroy and
 * click do nothing.
 */
package com.vellafen.openapi.config

import android.content.Context
import app.kots.KotsCallback
import app.security.decrypt.ByteDecoder
import app.strings.EncodedStrings
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.AdLifecycleListener
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.tz.gg.appproxy.StatsDispatcher

/**
 * 广告生命周期回调处理
 */
class AdLifecycleHandler : AdLifecycleListener {

    override fun onAdShow(context: Context, ad: AdEntity) {
        StatsDispatcher.instance.dispatchName(
            EncodedStrings.decodeText39()
        )
    }

    override fun onAdPrepare(context: Context, adDetail: AdDetail) {
        AdDialogLauncher.reportAdEvent(adDetail, ByteDecoder.decode(byteArrayOf(), 154))
    }

    override fun onAdStart(context: Context, adDetail: AdDetail) {
        AdDialogLauncher.showAdDialog(context)
    }

    override fun onAdClose(context: Context, ad: AdEntity) {
        StatsDispatcher.instance.dispatchName(
            EncodedStrings.decodeText70()
        )
        // The context is only changed when it implements KotsCallback, and any other context just
        // gets the stat.
        if (context is KotsCallback) {
            context.setKotsActive(false)
        }
    }

    override fun onDestroy() {
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Becoming hidden sends nothing.
        if (isVisible) {
            StatsDispatcher.instance.dispatchName(
                EncodedStrings.decodeString66()
            )
        }
    }

    override fun onCreate() {
        StatsDispatcher.instance.dispatchName(
            EncodedStrings.decodeString349()
        )
    }

    override fun onResume() {
    }

    override fun onPause() {
        StatsDispatcher.instance.dispatchName(
            EncodedStrings.decodeText88()
        )
    }

    override fun onAdClick(context: Context, ad: AdEntity) {
    }
}
