package com.tz.gg.feed.pager

import android.view.View

interface ItemClickListener {
    fun onItemClick(item: AbstractEntry, view: View)
}
