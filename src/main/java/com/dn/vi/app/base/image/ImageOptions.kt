package com.dn.vi.app.base.image

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * The fade with which a loaded image replaces its placeholder.
 */
object ImageOptions {

    fun defaults(): DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
}
