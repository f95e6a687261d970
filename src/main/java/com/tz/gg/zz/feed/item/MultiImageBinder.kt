/*
 * Binds feed entries to a row with a title, subtitle, footer and up to three images, for a
 * MultiType adapter. Each view holder sizes its image strip once when it is created. On each bind
 * it fills the texts and images from the entry, and it passes clicks to the shared
 * OnItemClickListener.
 */
package com.tz.gg.zz.feed.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.app.ChoiceSettings
import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.kits.textscale.TextScaler
import com.tz.gg.feed.pager.AbstractEntry
import com.tz.gg.feed.pager.IdRes
import com.tz.gg.feed.pager.LayoutRes
import kotlin.math.roundToInt

internal class MultiImageBinder(val listener: OnItemClickListener): ItemViewBinder<AbstractEntry, MultiImageBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutRes.multiImageItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AbstractEntry) {
        // Binding is skipped while the holder has no position in its adapter, which is when
        // bindingAdapterPosition reports NO_POSITION.
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION) {
            holder.bind(item, adapterPosition)
        }
    }

    inner class ViewHolder(view : View) : BaseItemViewHolder(view){
        private val titleView = view.findViewById<TextView>(IdRes.titleId)
        private val subtitleView = view.findViewById<TextView>(IdRes.subtitleId)
        private val footerView = view.findViewById<TextView>(IdRes.footerId)
        private val imageViews = arrayOf(
                view.findViewById<ImageView>(IdRes.image1Id),
                view.findViewById<ImageView>(IdRes.image2Id),
                view.findViewById<ImageView>(IdRes.image3Id))
        private val tracker = TextScaler()

        init {
            // Before the first bind, item holds no AbstractEntry, so a click does nothing. After
            // that, a click reports the entry that was bound last.
            view.setOnClickListener {
                (item as? AbstractEntry)?.let {
                    listener.onItemClick(it, view)
                }
            }
            // adjust image size
            (imageViews.first().parent as ViewGroup).run {
                layoutParams?.run {
                    // Three equal columns fill the screen width, less 12 density units of padding
                    // on each side and two gaps of 4 units. The parent's height is one column
                    // width divided by 1.4, and assigning the params back applies it. For example,
                    // with a width of 1080 and a density of 2, padding is 48 and gap is 16. One
                    // column is (1080-48-16)/3 = 338.67, which rounds to 339, and 339/1.4 rounds
                    // to a height of 242.
                    val screenWidth = ChoiceSettings.screenWidth()
                    val padding = (12 * view.context.resources.displayMetrics.density * 2).toInt()
                    val gap = 4 * view.context.resources.displayMetrics.density * 2
                    val margin = (screenWidth - padding - gap) / 3f
                    height = (margin.roundToInt() / 1.4f).roundToInt()
                    layoutParams = this
                }
            }
        }

        fun bind(item: AbstractEntry, index: Int) {
            item.onUpdate(itemView)
            this.item = item

            titleView.text = item.description
            subtitleView.text = item.label
            footerView.text = item.hint

            val images = item.items

            imageViews.forEachIndexed { i, vg ->
                if (i > images.lastIndex) {
                    // INVISIBLE keeps the empty slot's space, so the images that remain stay in
                    // their own columns.
                    vg.visibility = View.INVISIBLE
                } else {
                    vg.visibility = View.VISIBLE
                    images[i].bind(vg)
                }
            }

            tracker.attachView(itemView)
        }
    }

}
