package com.tz.gg.feed.pager

/** The view ids that the lock pages' bindings and the feed's item binders look up, under the names they use. */
object IdRes {
    @JvmField val emptyStatusBarView = R.id.empty_status_bar_view
    @JvmField val lottieAnimationView = R.id.lottie_view
    @JvmField val textView = R.id.tv_progress
    @JvmField val imageView = R.id.iv_toggle
    @JvmField val view = R.id.divider
    @JvmField val frameLayout = R.id.fl_container
    @JvmField val fragmentContainer = R.id.fl_container
    @JvmField val shimmerTextView = R.id.tv_shimmer
    @JvmField val title = R.id.feed_title
    @JvmField val titleId = R.id.feed_title
    @JvmField val subtitle = R.id.feed_subtitle
    @JvmField val subtitleId = R.id.feed_subtitle
    @JvmField val summary = R.id.feed_summary
    @JvmField val detail = R.id.feed_summary
    @JvmField val footerId = R.id.feed_summary
    @JvmField val cover = R.id.feed_image1
    @JvmField val image = R.id.feed_image1
    @JvmField val image1Id = R.id.feed_image1
    @JvmField val image2Id = R.id.feed_image2
    @JvmField val image3Id = R.id.feed_image3
}
