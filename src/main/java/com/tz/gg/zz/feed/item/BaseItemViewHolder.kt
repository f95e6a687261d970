/*
 * Holder base that keeps the last bound entry for click handling.
 */
package com.tz.gg.zz.feed.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var item: Any? = null

}
