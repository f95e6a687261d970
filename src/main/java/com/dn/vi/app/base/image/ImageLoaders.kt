package com.dn.vi.app.base.image

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Image loading for a view, bound to the view's screen.
 */
object ImageLoaders {

    fun with(view: View): RequestManager = Glide.with(view)
}
