/*
 * Binds ad rows of a news feed list. Each row gets a full-width FrameLayout wrapped in an ad host,
 * and the ad for a NewsItem is requested through AdManager on its first bind. The handle returned
 * by that request is stored on the item itself. When the row is bound again, possibly into another
 * recycled holder, the stored handle is given the new host instead of a new load being made.
 */
package com.vellafen.apiimpl.news.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.media.Consumer
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ads.view.host.createHost
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.apiimpl.news.R
import com.vellafen.apiimpl.news.entity.NewsItem

internal class AdItemBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val adCallback: Consumer<AdResult<AdEntity>>,
) : ItemViewBinder<NewsItem, AdItemBinder.AdContainerViewHolder>() {


    override fun onBindViewHolder(holder: AdContainerViewHolder, item: NewsItem) {

        val callback = item.callback
        // A null callback means no load has been requested for this item yet, so the stored value
        // also marks that loading was done.
        if (callback == null) {
            item.callback = AdManager.instance
                .loadWithSize(
                    item.name,
                    holder.adBinder,
                    lifecycleOwner,
                    item.category,
                    callback = adCallback)
        } else {
            // The handle gets the current holder's host, which can differ from the host used at
            // load time because holders are recycled.
            callback.handleAction(holder.adBinder, item.category)
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): AdContainerViewHolder {
        return AdContainerViewHolder(FrameLayout(group.context).apply {
            id = R.id.ad_container
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    class AdContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val container: FrameLayout = view as FrameLayout

        /**
         * 广告绑定的承载容器
         */
        val adBinder = container.createHost()
    }
}
