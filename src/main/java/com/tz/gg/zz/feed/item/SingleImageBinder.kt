/*
 * Binds feed entries to a row with a title, subtitle, footer and one image, for a MultiType
 * adapter. Each bind fills the texts, then shows the entry's first image, or hides the image view
 * when the entry has none. Clicks go to the shared OnItemClickListener with the entry that was
 * bound last.
 */
package com.tz.gg.zz.feed.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.kits.textscale.TextScaler
import com.tz.gg.feed.pager.AbstractEntry
import com.tz.gg.feed.pager.IdRes
import com.tz.gg.feed.pager.LayoutRes

internal class SingleImageBinder(val listener: OnItemClickListener): ItemViewBinder<AbstractEntry, SingleImageBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutRes.singleImageItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AbstractEntry) {
        // Binding is skipped while the holder has no adapter position.
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION) {
            holder.bind(item, adapterPosition)
        }
    }

    inner class ViewHolder(view : View) : BaseItemViewHolder(view){
        private val titleView = view.findViewById<TextView>(IdRes.titleId)
        private val subtitleView = view.findViewById<TextView>(IdRes.subtitleId)
        private val footerView = view.findViewById<TextView>(IdRes.footerId)
        private val imageView = view.findViewById<ImageView>(IdRes.image1Id)
        private val tracker = TextScaler()

        init {
            view.setOnClickListener {
                (item as? AbstractEntry)?.let {
                    listener.onItemClick(it, view)
                }
            }
        }

        fun bind(item: AbstractEntry, index: Int){
            item.onUpdate(itemView)
            this.item = item

            titleView.text = item.description
            subtitleView.text = item.label
            footerView.text = o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 40)

            val dataList = item.items

            // GONE, unlike INVISIBLE, removes the image's space when there is no image. Only the
            // first element of items is ever shown.
            imageView.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
            // With an empty list, bind returns here, before tracker.attachView runs.
            if (dataList.isEmpty()) return

            dataList[0].bind(imageView)

            tracker.attachView(itemView)
        }
    }

}
