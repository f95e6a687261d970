/*
 * Shows a mixed list of background images and ad slots, choosing each row's layout by the item's
 * type as registered in init. Type 1 rows load the item's url into an image view, and every other
 * type wraps the ad container in a host. An ad item without a callback gets a banner from
 * AdManager, which is stored back on the item. An ad item with a callback is given the host to
 * handle itself. Both ad paths pass the item's view factory, or a new oOoo00oO when it has none.
 */
package com.mc.cpyr.molule_change_background.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.oOoo00oO
import androidx.lifecycle.o0Oo0O00

import app.security.decrypt.ByteDecoder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dn.vi.app.base.image.ImageLoaders
import com.dn.vi.app.base.image.ImageOptions
import com.mc.cpyr.molule_change_background.BackgroundResources
import com.mc.cpyr.molule_change_background.model.ImageItem
import com.mc.cpyr.molule_change_background.ViewIds
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ads.view.host.createHost
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.media.Consumer

class BackgroundMultiAdapter(
    items: MutableList<ImageItem>,
    private val lifecycleOwner: o0Oo0O00
) : BaseMultiItemQuickAdapter<ImageItem, BaseViewHolder>(items) {
    init {
        addItemType(1, BackgroundResources.imageItemLayout)
        addItemType(2, BackgroundResources.adItemLayout)
    }
    override fun convert(holder: BaseViewHolder, item: ImageItem) {
        // Any type other than 1 falls through to the ad branch.
        if (holder.itemViewType == 1) {
            val imageView = holder.getView<ImageView>(ViewIds.backgroundImage)

            ImageLoaders.with(imageView)
                .load(item.url)
                .transition(
                    com.bumptech.glide.load.oOOOO0oo.oOo00000.O00Oo0O.Oooo00o(
                        ImageOptions.defaultOptions()
                    )
                )
                .build().into(imageView)

        } else {

            val host = createHost(holder.getView<ViewGroup>(ViewIds.adContainer))

            if (item.callback == null) {

                item.banner = AdManager.getInstance()
                    .showBanner(
                        ByteDecoder.decode(byteArrayOf(), 27),
                        host,
                        lifecycleOwner,
                        item.viewFactory ?: oOoo00oO(),
                        consumer = AdLoadConsumer())

            }else{
                item.callback!!.handleAction(host, item.viewFactory ?: oOoo00oO())
            }

        }
    }
}

/**
 * Receives the ad result through the consumer argument of showBanner.
 */
class AdLoadConsumer : Consumer<AdResult<AdEntity>> {
    override fun accept(t: AdResult<AdEntity>) {
        val source = t.value.source
    }

}
