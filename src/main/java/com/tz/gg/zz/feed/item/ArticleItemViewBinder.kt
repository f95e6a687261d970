/*
 * Shows a feed entry as an article row for a MultiType adapter. onCreateViewHolder inflates the
 * row. onBindViewHolder hands the entry to the holder only while the holder still has an adapter
 * position. The holder fills three text views, binds the first of the entry's items into an image
 * view and then attaches the row to a TextScaler. A click reports the entry stored on the holder
 * during its last bind.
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

class ArticleItemViewBinder(
    val listener: OnItemClickListener
) : ItemViewBinder<AbstractEntry, ArticleItemViewBinder.ArticleViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ArticleViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(LayoutRes.articleItem, parent, false)
        return ArticleViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ArticleViewHolder,
        item: AbstractEntry
    ) {
        // A holder no longer tied to the adapter reports NO_POSITION. Binding is skipped then, so
        // the row keeps its previous content.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(item, position)
        }
    }

    inner class ArticleViewHolder(
        itemView: View
    ) : BaseItemViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(IdRes.title)
        private val subtitleView: TextView = itemView.findViewById(IdRes.subtitle)
        private val detailView: TextView = itemView.findViewById(IdRes.detail)
        private val imageView: ImageView = itemView.findViewById(IdRes.image)

        private val imageLoader = TextScaler()

        init {
            itemView.setOnClickListener {
                (item as? AbstractEntry)?.let { listener.onItemClick(it, itemView) }
            }
        }

        fun bind(entry: AbstractEntry, position: Int) {
            entry.onUpdate(itemView)
            // This is stored before the views are filled. The click listener set in init reads it,
            // and before the first bind a click does nothing.
            item = entry

            titleView.text = entry.description
            subtitleView.text = entry.label
            detailView.text = entry.hint

            val items = entry.items
            // With no items the image is GONE and the TextScaler is not attached for this bind.
            imageView.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
            if (items.isNotEmpty()) {
                val first = items[0]
                first.bind(imageView)
                imageLoader.attachView(itemView)
            }
        }
    }
}
