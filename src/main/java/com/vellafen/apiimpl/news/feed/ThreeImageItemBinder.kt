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
import com.vellafen.apiimpl.news.databinding.NewsItemBinding

/**
 * Shows a news-style item for an AdDetail: a title, a label and a row of three images filled from
 * the item's tags. After filling the views, the holder passes a NativeViewBundle to the item's
 * listener on every bind. The bundle is built from the binder's title string and the holder's
 * views.
 */
class ThreeImageItemBinder(private val title: String) : BaseMultiTypeBinder<AdDetail>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val rootView = inflater.inflate(R.layout.news_item, group, false)
        return ThreeImageViewHolder(rootView)
    }

    private inner class ThreeImageViewHolder(view: View) :
        BaseMultiTypeBinder.BindingViewHolder<AdDetail, NewsItemBinding>(view) {

        // Built once per holder: the clickable views plus the root view of the item
        private val viewDataLazy = lazy {
            NativeViewBundle(
                title, view.rootView,
                arrayListOf(
                    binding.titleText,
                    binding.labelText,
                    binding.imagesLayout
                ), arrayListOf()
            )
        }

        private fun getViewData() = viewDataLazy.value

        override fun bindData(item: AdDetail) {
            binding.titleText.text = item.title
            binding.labelText.text = item.label
            val tags = item.tags
            // Null or empty tags hide the whole image row. Otherwise the first three tags are used
            // as image sources, and a null tag is passed on as an empty string.
            if (tags.isNullOrEmpty()) {
                binding.imagesLayout.visibility = View.GONE
            } else {
                binding.imagesLayout.visibility = View.VISIBLE
                ImageLoader.instance.loadImageDefault(binding.image1, tags[0].orEmpty())
                ImageLoader.instance.loadImageDefault(binding.image2, tags[1].orEmpty())
                ImageLoader.instance.loadImageDefault(binding.image3, tags[2].orEmpty())
            }
            // This runs after the text and images are set. Each time this holder is reused, the
            // listener gets the same cached bundle.
            item.listener?.accept(getViewData())
        }

    }
}
