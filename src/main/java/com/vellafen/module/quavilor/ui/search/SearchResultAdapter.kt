/*
 * Binds Keyword items to ItemKeywordBinding rows and passes a tapped row's keyword to the consumer
 * given at construction. Each bind stores the item in the binding and makes the holder the row's
 * click listener. onClick then reads the keyword back from the binding, so it reports whichever
 * item was bound last.
 */
package com.vellafen.module.quavilor.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dn.vi.app.base.adapter.BindingViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.vellafen.api.media.Consumer
import com.vellafen.module.quavilor.databinding.ItemKeywordBinding

/**
 * 热点的adapter控制器
 */
class SearchResultAdapter(val clickListener: Consumer<Keyword>) :
    ItemViewBinder<Keyword, SearchResultAdapter.SearchViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchViewHolder {
        val binding = ItemKeywordBinding.inflate(inflater, parent, false)
        return SearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, item: Keyword) {
        holder.bind(item, holder.bindingAdapterPosition)
    }

    inner class SearchViewHolder(binding: ItemKeywordBinding) :
        BindingViewHolder<Keyword, ItemKeywordBinding>(binding), View.OnClickListener {

        override fun onClick(view: View?) {
            // binding.keyword stays null until bind has run, and a click on such a row is ignored.
            binding.keyword
                ?.also(clickListener::accept)
        }

        override fun bind(item: Keyword, pos: Int) {
            binding.run {
                keyword = item
                root.setOnClickListener(this@SearchViewHolder)
            }
            // Applies the new keyword to the views immediately rather than on the next frame, so a
            // recycled row does not briefly show the old text.
            binding.executePendingBindings()
        }

    }
}
