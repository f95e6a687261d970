/*
 * Binds an AdDetail to a rich feed row: title, icon, text line, a button labelled by the enabled
 * flag and a subtitle image. onCreateViewHolder inflates item_news_rich into a NewsRichHolder,
 * whose bindData fills the views and then hands a NativeViewBundle tagged with the constructor's
 * channel to the detail's listener.
 */
package com.vellafen.apiimpl.news.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.security.decrypt.ByteDecoder
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.NativeViewBundle
import com.vellafen.api.ui.image.ImageLoader
import com.vellafen.api.ui.base.BaseMultiTypeBinder
import com.vellafen.apiimpl.news.R
import com.vellafen.apiimpl.news.databinding.NewsRichBinding

class NewsRichDelegate(private val channel: String) :
    BaseMultiTypeBinder<AdDetail>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        NewsRichHolder(inflater.inflate(R.layout.item_news_rich, parent, false))

    private inner class NewsRichHolder(view: View) :
        BindingViewHolder<AdDetail, NewsRichBinding>(view) {
        override fun bindData(data: AdDetail) {
            // Both branches set visibility, since a recycled holder keeps the previous item's
            // state.
            if (data.title.isNullOrEmpty()) {
                binding.titleView.visibility = View.GONE
            } else {
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.text = data.title
            }

            // Only the first tag is used as the icon address; a null or empty tag list passes an
            // empty string to the loader.
            val icon = data.tags?.takeIf { it.isNotEmpty() }?.get(0) ?: ""
            ImageLoader.instance.loadImageDefault(
                binding.iconView, icon
            )
            binding.urlView.text = data.iconUrl ?: ByteDecoder.decode(byteArrayOf(), 217)

            binding.buttonView.text = if (data.enabled) {
                ByteDecoder.decode(byteArrayOf(), 19)
            } else {
                ByteDecoder.decode(byteArrayOf(), 71)
            }
            ImageLoader.instance.loadImageDefault(
                binding.subtitleView, data.subtitle ?: ""
            )
            // Called after all views are set; the lazy bundle is built once per holder, and the
            // same instance goes to the listener on each rebind.
            data.listener?.accept(model)
        }

        private val model: NativeViewBundle by lazy {
            /**添加点击试图**/
            val clickViews = arrayListOf<View>(
                binding.titleView,
                binding.iconView,
                binding.urlView,
                binding.subtitleView,
                binding.buttonView
            )

            NativeViewBundle(
                channel,
                view.rootView,
                clickViews,
                arrayListOf<View>(binding.actionView)
            )
        }
    }
}
