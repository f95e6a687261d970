/*
 * Reacts when the embed adapter reports a slot to fill: it finds a host for the container's
 * context, pads inner-embed slots, and asks AdManager to load an ad into a host built on the
 * container. Results come back through AdStatusConsumer, which reports shows and clicks to
 * StatsDispatcher and closes the slot's Closeable on error or close.
 */
package com.tz.gg.zz.nfs.webembed

import android.view.ViewGroup
import com.dn.vi.app.base.app.ChoiceSettings
import com.dn.vi.app.base.util.context.findHost
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ads.view.host.createHost
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.media.Consumer
import com.tz.gg.appproxy.StatsDispatcher
import com.vig.ads.embed.EmbedAdDisplayAdapter
import com.vig.ads.embed.EmbedAdDisplayAdapter.EmbedAdType
import com.dn.vi.app.cm.log.Logger
import o00O000.strings.ads.embed.stats.keys.clickText
import o00O000.strings.ads.embed.stats.keys.placementId
import o00O000.strings.ads.embed.stats.keys.showSuccessText
import java.io.Closeable

class EmbedAdDisplayHandler : EmbedAdDisplayAdapter.DisplayListener {
    override fun onDisplay(
            container: ViewGroup,
            closeable: Closeable?,
            type: EmbedAdType
    ) {
        val host = container.context.findHost()
        // Without a host no ad is requested, and closeable is left open.
        if (host == null) {
            // no host to show the ad in; log which context class was given
            Logger.log(
                    "${o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 158)}${container.context?.javaClass?.name}")
            return
        }
        // Only inner embeds get horizontal padding; other types keep the container's padding as it
        // is.
        if (type == EmbedAdType.INNER_EMBED) {
            container.setPadding(ChoiceSettings.padding, 0, ChoiceSettings.padding, 0)
        }
        AdManager.instance.loadWithSize(
                placementId(),
                container.createHost(),
                callback = AdStatusConsumer(closeable))
    }

    /**
     * Keeps the slot's Closeable so a failed or closed ad can release it; null means there is
     * nothing to release.
     */
    private class AdStatusConsumer(private val closeable: Closeable?) : Consumer<AdResult<AdEntity>> {
        override fun accept(it: AdResult<AdEntity>) {
            when (it.status) {
                AdStatus.SHOW_SUCCESS -> {
                    Logger.log(
                            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 226))
                    StatsDispatcher.dispatchName(showSuccessText())
                }
                AdStatus.CLICK -> {
                    StatsDispatcher.dispatchName(clickText())
                }
                // Error and close both release the slot; every other status is ignored.
                AdStatus.ERROR,
                AdStatus.CLOSE -> {
                    closeable?.close()
                }
                else -> {
                }
            }
        }
    }
}
