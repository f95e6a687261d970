package com.tz.gg.feed.pager

import android.view.View

internal sealed class ViewBinder {
    abstract fun bind(view: View)
}
