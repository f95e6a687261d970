package com.tz.gg.feed.pager

/** The view ids that the lock pages' bindings look up, under the names those bindings use. */
object IdRes {
    @JvmField val emptyStatusBarView = R.id.empty_status_bar_view
    @JvmField val lottieAnimationView = R.id.lottie_view
    @JvmField val textView = R.id.tv_progress
    @JvmField val imageView = R.id.iv_toggle
    @JvmField val view = R.id.divider
    @JvmField val frameLayout = R.id.fl_container
    @JvmField val fragmentContainer = R.id.fl_container
    @JvmField val shimmerTextView = R.id.tv_shimmer
}
