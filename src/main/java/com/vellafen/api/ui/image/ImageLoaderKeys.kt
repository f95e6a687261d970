/*
 * Logger that ImageLoader reports a missing delegate through, with its own tag.
 */
package com.vellafen.api.ui.image

import app.security.decrypt.ByteDecoder
import com.vellafen.api.log.dispatch.AbstractLogger

object ImageLoaderKeys : AbstractLogger() {
    override fun getTag(): String = ByteDecoder.decode(byteArrayOf(), 0)
}
