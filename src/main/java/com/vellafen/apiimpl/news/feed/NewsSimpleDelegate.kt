/*
 * Binds an AdDetail to a compact feed row with a title, a label and an icon loaded from the first
 * tag. onCreateViewHolder inflates item_news_simple into a NewsSimpleHolder; bindData fills the
 * views and then passes the holder's NativeViewBundle to the detail's listener.
 */
package com.vellafen.apiimpl.news.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.NativeViewBundle
import com.vellafen.api.ui.image.ImageLoader
import com.vellafen.api.ui.base.BaseMultiTypeBinder
import com.vellafen.apiimpl.news.R
import com.vellafen.apiimpl.news.databinding.NewsSimpleBinding

class NewsSimpleDelegate(private val channel: String) :
    BaseMultiTypeBinder<AdDetail>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        NewsSimpleHolder(inflater.inflate(R.layout.item_news_simple, parent, false))

    private inner class NewsSimpleHolder(view: View) :
        BindingViewHolder<AdDetail, NewsSimpleBinding>(view) {
        override fun bindData(data: AdDetail) {
            // There is no visibility handling here: a null title or label just leaves the TextView
            // empty.
            binding.titleView.text = data.title
            binding.labelView.text = data.label

            val icon = data.tags?.takeIf { it.isNotEmpty() }?.get(0) ?: ""
            ImageLoader.instance.loadImageDefault(
                binding.iconView, icon
            )
            data.listener?.accept(model)
        }

        private val model: NativeViewBundle by lazy {
            /**添加点击试图**/
            val clickViews = arrayListOf<View>(
                binding.titleView,
                binding.labelView,
                binding.iconView
            )
            // The title, label and icon are the clickable views; the last list is left empty,
            // unlike the rich row, which puts actionView there.
            NativeViewBundle(
                channel,
                view.rootView,
                clickViews,
                mutableListOf()
            )
        }
    }
}
