/*
 * Shows an AdDetail as a text-only row with a title, a second text line and a label, inside a
 * multi-type RecyclerView adapter. Each bind fills the views and passes the item's listener a
 * bundle of the delegate's label, the root view and the three text views.
 */
package com.vellafen.apiimpl.news.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.NativeViewBundle
import com.vellafen.api.ui.base.BaseMultiTypeBinder
import com.vellafen.apiimpl.news.R
import com.vellafen.apiimpl.news.databinding.TextItemBinding

class TextItemDelegate(private val label: String):BaseMultiTypeBinder<AdDetail>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.text_item, group, false)
        return TextViewHolder(itemView)
    }

    private inner class TextViewHolder(itemView: View) :
        BindingViewHolder<AdDetail, TextItemBinding>(itemView) {

        // Built once per holder and passed to the item's listener on every bind
        private val itemLazy:NativeViewBundle by lazy {
            // The first list holds the title, description and label views, and the second list is
            // empty.
            NativeViewBundle(label, itemView.rootView,  arrayListOf<View>(binding.tvTitle,binding.tvDesc,binding.tvLabel),ArrayList<View>())

        }


        override fun bindData(item:AdDetail) {

            binding.tvTitle.text = item.title
            // The description view shows the item's deeplink field.
            binding.tvDesc.text = item.deeplink

            binding.tvLabel.text = item.label
            item.listener?.accept(itemLazy)




        }
    }
}
