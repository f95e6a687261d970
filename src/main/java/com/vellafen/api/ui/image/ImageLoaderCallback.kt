/*
 * Loading contract that ImageLoader forwards to: each call gets a target view, an untyped source,
 * placeholder and error resources and a size, and returns a Boolean result.
 */
package com.vellafen.api.ui.image

import android.widget.ImageView

interface ImageLoaderCallback {

    fun loadImage(
        image: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean

    fun loadImageSized(
        image: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int,
        cornerRadius: Int
    ): Boolean

    fun loadImageFallback(
        image: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean
}
