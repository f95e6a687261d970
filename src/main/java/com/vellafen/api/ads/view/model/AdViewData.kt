/*
 * Holds display data for one ad view, plus mutable click, size and renderer slots set after
 * construction.
 */
package com.vellafen.api.ads.view.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.vellafen.api.media.LayoutRenderer

/**
 * Only the constructor fields take part in equals, hashCode and copy; the click listener, size and
 * renderer do not.
 */
data class AdViewData(
    val type: Int,
    val title: String,
    val subtitle: String,
    val iconView: View,
    val rank: Int,
    val tags: List<String>?,
    val landingUrl: String,
    val imageUrl: String,
    val cover: Bitmap?,
) {
    // 每个广告都可能自己的点击逻辑
    var clickListener: View.OnClickListener? = null

    /**
     * 广告视图的宽
     */
    var width = 0

    /**
     * 广告视图的高
     */
    var height = 0

    var renderer: LayoutRenderer<ViewGroup, List<View>>? = null

    companion object
}
