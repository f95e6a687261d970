/*
 * Shows a feed entry as a text row. The title comes from the entry, while the subtitle and detail
 * are set from decoded constants, not from entry fields. The first of the entry's items, when
 * there is one, is bound into an image view that is hidden otherwise. onBindViewHolder forwards to
 * the holder only while it has an adapter position. A click reports the entry last stored on the
 * holder.
 */
package com.tz.gg.zz.feed.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.feed.pager.AbstractEntry
import com.tz.gg.feed.pager.IdRes
import com.tz.gg.feed.pager.LayoutRes

class TextItemViewBinder(
    val listener: OnItemClickListener
) : ItemViewBinder<AbstractEntry, TextItemViewBinder.TextItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TextItemViewHolder {
        // The row is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        val view = inflater.inflate(LayoutRes.textItem, parent, false)
        return TextItemViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: TextItemViewHolder,
        item: AbstractEntry
    ) {
        // Binding is skipped when the holder reports NO_POSITION, which leaves the previous
        // content in place.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(item, position)
        }
    }

    inner class TextItemViewHolder(
        itemView: View
    ) : BaseItemViewHolder(itemView) {

        private val titleView = itemView.findViewById<TextView>(IdRes.title)
        private val subtitleView = itemView.findViewById<TextView>(IdRes.subtitle)
        private val detailView = itemView.findViewById<TextView>(IdRes.detail)
        private val imageView = itemView.findViewById<ImageView>(IdRes.image)

        init {
            itemView.setOnClickListener {
                (item as? AbstractEntry)?.let { listener.onItemClick(it, itemView) }
            }
        }

        fun bind(entry: AbstractEntry, position: Int) {
            entry.onUpdate(itemView)
            // This is set before the views are filled. The click listener from init reads it, and
            // until then a click does nothing.
            item = entry

            titleView.text = entry.description
            subtitleView.text = StringDecryptor.decrypt(byteArrayOf(), 163)
            detailView.text = ByteDecoder.decode(byteArrayOf(), 45)

            val items = entry.items
            // The image is GONE rather than INVISIBLE, so an entry with no items leaves no blank
            // image area in the row.
            imageView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            if (items.isNotEmpty()) {
                val first = items[0]
                first.bind(imageView)
            }
        }
    }
}
