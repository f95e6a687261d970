/*
 * Shows an AdDetail as a row with a title, a label and an image, inside a multi-type RecyclerView
 * adapter. onCreateViewHolder inflates the row layout and wraps it in a holder. bindData then
 * fills the views and passes the item's listener a bundle of the delegate's label, the root view
 * and the row's content views.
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
import com.vellafen.apiimpl.news.databinding.ImageTextItemBinding

class ImageTextItemDelegate(private val label:String):BaseMultiTypeBinder<AdDetail>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.image_text_item, group, false)
        return ImageTextViewHolder(itemView)
    }

    private inner class ImageTextViewHolder(itemView: View) :
        BindingViewHolder<AdDetail, ImageTextItemBinding>(itemView) {

        // Built once per holder and passed to the item's listener on every bind
        private val itemLazy:NativeViewBundle by lazy {
            // The first list holds the title, image and label views, and the second list is empty.
            // Because this is lazy, itemView.rootView is read only on the first bind.
            NativeViewBundle(label, itemView.rootView,  arrayListOf<View>(binding.tvTitle,binding.ivImage,binding.tvLabel),ArrayList<View>())

        }


        override fun bindData(item:AdDetail) {

            binding.tvTitle.text = item.title
            binding.tvLabel.text = item.label

            // First tag is used as the image url, empty when there is none
            ImageLoader.instance.loadImageDefault(
                binding.ivImage,
                item.tags?.takeIf { it.isNotEmpty() }?.get(0).orEmpty()
            )
            // The listener runs after the views are filled, so it sees this item's content. If the
            // listener is null, this step is skipped.
            item.listener?.accept(itemLazy)




        }
    }
}
