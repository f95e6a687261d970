/*
 * An ad lifecycle listener that turns ad callbacks into reports and dialogs. Prepare sends an
 * event through AdDialogLauncher.reportAdEvent, start asks AdDialogLauncher to show its dialog on
 * the given context, and show and close each dispatch one named stat. The remaining callbacks,
 * clicks included, are empty.
 */
package com.vellafen.openapi.config

import android.content.Context
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.AdLifecycleListener
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.tz.gg.appproxy.StatsDispatcher

class AdEventDispatcher : AdLifecycleListener {

    override fun onAdPrepare(context: Context, adDetail: AdDetail) {
        AdDialogLauncher.reportAdEvent(adDetail, StringDecryptor.decode(byteArrayOf(), 14))
    }

    override fun onAdShow(context: Context, ad: AdEntity) {
        StatsDispatcher.instance.dispatchName(
            EncodedStrings.decodeString97()
        )
    }

    /**
     * Whether a dialog appears depends on the context passing AdDialogLauncher's activity and
     * lifecycle checks.
     */
    override fun onAdStart(context: Context, adDetail: AdDetail) {
        AdDialogLauncher.showAdDialog(context)
    }

    override fun onAdClose(context: Context, ad: AdEntity) {
        StatsDispatcher.instance.dispatchName(
            EncodedStrings.decodeText44()
        )
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }

    override fun onPause() {
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun onResume() {
    }

    override fun onAdClick(context: Context, ad: AdEntity) {
    }
}
