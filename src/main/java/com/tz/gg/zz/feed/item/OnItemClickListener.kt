/*
 * Receives a tapped feed entry and the row view that was tapped.
 */
package com.tz.gg.zz.feed.item

import android.view.View
import com.tz.gg.feed.pager.AbstractEntry

interface OnItemClickListener {

    fun onItemClick(item: AbstractEntry, view: View)

}
