/*
 * Loads an image URL into an ImageView through ImageLoaders, with a crossfade and a flat color
 * placeholder.
 */
package com.tz.gg.feed.pager

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dn.vi.app.base.image.ImageLoaders
import com.dn.vi.app.base.image.ImageOptions

internal class ImageUrlBinder(private var imageUrl: String) : ViewBinder() {

    override fun bind(view: View) {
        (view as? ImageView)?.let {
            ImageLoaders.with(it)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade(ImageOptions.defaults()))
                .placeholder(ColorDrawable(0xFFF2F2F2.toInt()))
                .into(it)
        }
    }
}
