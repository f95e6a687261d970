package com.tz.gg.feed.pager

/** The item layouts that the feed's binders inflate, under the names those binders use. */
object LayoutRes {
    @JvmField val item = R.layout.feed_item
    @JvmField val articleItem = R.layout.feed_item
    @JvmField val textItem = R.layout.feed_item
    @JvmField val singleImageItem = R.layout.feed_single_image_item
    @JvmField val multiImageItem = R.layout.feed_multi_image_item
}
