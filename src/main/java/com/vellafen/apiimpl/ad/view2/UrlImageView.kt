/*
 * Shows an image fetched from a URL through the shared ImageLoader, and starts the load only once
 * the view has a layout size. setImageUrl stores a new URL, clears the loadStarted flag and
 * requests layout. The next onLayout claims the flag with compareAndSet, so each URL triggers at
 * most one load until it changes again. An empty URL never loads.
 */
package com.vellafen.apiimpl.ad.view2

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.security.decrypt.StringDecryptor
import com.vellafen.api.filecache.DensityUtils
import com.vellafen.api.ui.image.ImageLoader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class UrlImageView : AppCompatImageView {

    private var imageUrl: String = ""

    private var loadStarted = AtomicBoolean(false)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top
        // Load the image once per url, as soon as the view has been laid out
        if (0 < imageUrl.length && loadStarted.compareAndSet(false, true)) {
            if (0 < w || 0 < h) {
                // The bound is a square on the larger side, so a 300x200 view requests 300x300.
                val maxSize = max(w, h)
                ImageLoader.instance.loadImage(
                    this, imageUrl, 0, 0, maxSize, maxSize
                )
            } else {
                // When both sides are zero, a fixed 360x640 dp bound is used in pixels instead.
                val defaultWidth = DensityUtils.dpToPx(360f)
                val defaultHeight = DensityUtils.dpToPx(640f)
                ImageLoader.instance.loadImage(
                    this, imageUrl, 0, 0, defaultWidth, defaultHeight
                )
            }
        }
    }

    fun setImageUrl(imageUrl: String) {
        // Setting the same URL again does nothing, so it causes no reload.
        if (imageUrl != this.imageUrl) {
            this.imageUrl = imageUrl
            loadStarted.set(false)
            requestLayout()
        }
    }

    companion object Holder {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 143)
        }
    }
}
