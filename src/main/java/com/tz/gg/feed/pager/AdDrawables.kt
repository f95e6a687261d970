package com.tz.gg.feed.pager

import com.pandroidkno.uictsfactor.pph.R

/** Drawables of the ad pages. */
object AdDrawables {
    /** The fallback ad's background once it is shown. */
    val fallbackBackground: Int = R.drawable.ad_fallback_background
}
