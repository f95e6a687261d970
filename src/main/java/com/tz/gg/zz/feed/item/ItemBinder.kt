/*
 * Binds AbstractEntry items into RecyclerView rows with title, subtitle, summary and an optional
 * cover image. Each holder sizes its cover from screen width once when created, and sends clicks
 * for its most recently bound entry to the listener. bind refreshes the texts and cover each time
 * a row is reused.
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
import com.tz.gg.feed.pager.AbstractEntry
import com.tz.gg.feed.pager.IdRes
import com.tz.gg.feed.pager.LayoutRes
import com.tz.gg.kits.textscale.TextScaler
import kotlin.math.roundToInt

class ItemBinder(val listener: OnItemClickListener) :
    ItemViewBinder<AbstractEntry, ItemBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val root = inflater.inflate(LayoutRes.item, parent, false)
        return ItemViewHolder(root)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: AbstractEntry) {
        val pos = holder.bindingAdapterPosition
        // Binding is skipped when the holder has no adapter position, for example while it is
        // being removed.
        if (pos != RecyclerView.NO_POSITION) {
            holder.bind(item, pos)
        }
    }

    inner class ItemViewHolder(view: View) : BaseItemViewHolder(view) {

        private val title: TextView = view.findViewById(IdRes.title)
        private val subtitle: TextView = view.findViewById(IdRes.subtitle)
        private val summary: TextView = view.findViewById(IdRes.summary)
        private val cover: ImageView = view.findViewById(IdRes.cover)

        private val mLoader = TextScaler()

        init {
            // The item is read at click time, so the click reports the last bound entry; a null or
            // non-AbstractEntry item is ignored.
            view.setOnClickListener { v ->

                (item as? AbstractEntry)?.let {
                    listener.onItemClick(it, v)
                }

            }
            val lp = cover.layoutParams
            if (null != lp) {
                // Multiplying before dividing keeps integer precision: a 1080 px screen gives
                // 1080*133/360 = 399 px wide and round(399*0.56) = 223 px high.
                lp.width = ChoiceSettings.screenWidth() * 133 / 360
                lp.height = (lp.width * 0.56F).roundToInt()
                cover.layoutParams = lp
            }
        }

        fun bind(item: AbstractEntry, position: Int) {
            item.onUpdate(itemView)
            // Stored so the click listener reports this entry.
            this.item = item
            title.text = item.description
            subtitle.text = item.label
            summary.text = item.hint
            val covers = item.items
            cover.visibility = if (covers.isEmpty()) View.GONE else View.VISIBLE
            // Returning early leaves the hidden cover unbound; otherwise only the first of the
            // items is bound into it.
            if (covers.isEmpty()) {
                return
            }
            val binder = covers[0]
            binder.bind(cover)
            mLoader.attachView(itemView)
        }
    }
}
