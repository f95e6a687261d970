/*
 * Sealed base for objects that fill a given View, with subclasses such as ImageUrlBinder.
 */
package com.tz.gg.feed.pager

import android.view.View

sealed class ViewBinder {
    abstract fun bind(view: View)
}
