/*
 * Shows an ad dialog on a host activity and reports ad events to the stats dispatcher.
 * showAdDialog checks that the context is a live, resumed FragmentActivity, then builds an
 * AdDialogFragment for the place id from EncodedStrings with AdLoadConsumer attached.
 * reportAdEvent packs an ad's title, channel and an event name into a map and sends it under one
 * event key. Both listeners below call into this object.
 */
package com.vellafen.openapi.config

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.media.Consumer
import com.vellafen.openlib.crash.LogHelper
import com.vellafen.openlib.ui.ad.AdDialogFragment
import com.tz.gg.appproxy.StatsDispatcher

object AdDialogLauncher {

    init {
        ByteDecoder.decode(byteArrayOf(), 56)
    }

    /**
     * A single shared consumer is passed to every dialog, and it only logs each result after a
     * fixed prefix.
     */
    private object AdLoadConsumer : Consumer<AdResult<AdEntity>> {
        override fun accept(t: AdResult<AdEntity>) {
            LogHelper.logInfo(
                ByteDecoder.decode(byteArrayOf(), 2),
                EncodedStrings.decodeText7() + ByteDecoder.decode(byteArrayOf(), 23) + t
            )
        }
    }

    fun reportAdEvent(adDetail: AdDetail, event: String) {
        val properties =
            mutableMapOf<String, String>().apply {
                // A null title becomes an empty string so that the map, whose values are non-null
                // Strings, can still hold it.
                put(ByteDecoder.decode(byteArrayOf(), 82), adDetail.title ?: "")
                put(StringDecryptor.decode(byteArrayOf(), 67), adDetail.channel)
                put(ByteDecoder.decode(byteArrayOf(), 45), event)
            }
        StatsDispatcher.report(ByteDecoder.decode(byteArrayOf(), 113), properties)
    }

    fun showAdDialog(context: Context?) {
        if (context == null) {
            LogHelper.logInfo(
                StringDecryptor.decode(byteArrayOf(), 20),
                ByteDecoder.decode(byteArrayOf(), 61)
            )
            return
        }
        if (context !is FragmentActivity) {
            LogHelper.logInfo(
                StringDecryptor.decode(byteArrayOf(), 82),
                StringDecryptor.decode(byteArrayOf(), 104) + context + StringDecryptor.decode(byteArrayOf(), 191)
            )
            return
        }
        // A finishing or destroyed activity can no longer host a fragment transaction, so nothing
        // is shown.
        if (context.isDestroyed || context.isFinishing) {
            return
        }
        // Only a resumed activity gets the dialog. In any other state the call returns without
        // logging, unlike the two checks above.
        if (context.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        val placeId = EncodedStrings.decodeString364()
        val adDialog =
            AdDialogFragment.create(
                AdDialogFragment.Params(placeId, true, false, false), AdLoadConsumer
            )
        adDialog
            .show(
                context.supportFragmentManager,
                ByteDecoder.decode(byteArrayOf(), 129) + placeId
            )
    }
}
