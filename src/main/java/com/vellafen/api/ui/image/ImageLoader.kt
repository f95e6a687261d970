/*
 * Forwards image-loading requests to a delegate held through ValueHolder, so callers use one
 * shared ImageLoader whatever implementation is registered. Each override asks checkAndCallback
 * for the delegate and returns its result, or false when none is set, after an error has been
 * logged. The Default methods only fill in zeros for unset resources, sizes and radius before
 * calling the matching override. The companion hands out a single lazily created instance.
 */
package com.vellafen.api.ui.image

import android.graphics.Bitmap
import android.widget.ImageView
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.base2.ValueHolder
import com.vellafen.api.media.Consumer
import com.vellafen.api.media.Resource

class ImageLoader : ValueHolder<ImageLoaderCallback>(), ImageLoaderCallback {

    /**
     * Returns the current delegate, or null after logging an error through ImageLoaderKeys and,
     * when a consumer is supplied, passing it a Resource built with only a message.
     */
    private fun checkAndCallback(notifyResult: Consumer<Resource<Bitmap>>?): ImageLoaderCallback? {
        val loader = getValue()
        if (loader == null) {
            ImageLoaderKeys.error(
                ByteDecoder.decode(byteArrayOf(), 186),
                ByteDecoder.decode(byteArrayOf(), 123)
            )
            notifyResult?.accept(Resource.create(message = StringDecryptor.decrypt(byteArrayOf(), 214)))
        }

        return loader
    }
    override fun loadImage(
        image: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        // The Elvis fallback turns a missing delegate into false, so a caller cannot tell a
        // missing loader apart from a delegate that returned false.
        return checkAndCallback(null)?.loadImage(
            image,
            source,
            placeholderRes,
            errorRes,
            width,
            height
        ) ?: false
    }

    override fun loadImageSized(
        image: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int,
        cornerRadius: Int
    ): Boolean {
        return checkAndCallback(null)?.loadImageSized(
            image,
            source,
            placeholderRes,
            errorRes,
            width,
            height,
            cornerRadius
        ) ?: false
    }

    override fun loadImageFallback(
        image: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        return checkAndCallback(null)?.loadImageFallback(
            image,
            source,
            placeholderRes,
            errorRes,
            width,
            height
        ) ?: false
    }

    /**
     * Example: loadImageDefault(view, url) calls loadImage(view, url, 0, 0, 0, 0); what a zero
     * resource or size means is left to the delegate.
     */
    fun loadImageDefault(
        image: ImageView,
        source: Any,
        placeholderRes: Int = 0,
        errorRes: Int = 0,
        width: Int = 0,
        height: Int = 0
    ): Boolean {
        return loadImage(
            image,
            source,
            placeholderRes,
            errorRes,
            width,
            height
        )
    }


    fun loadImageFallbackDefault(
        image: ImageView,
        source: Any,
        placeholderRes: Int = 0,
        errorRes: Int = 0,
        width: Int = 0,
        height: Int = 0
    ): Boolean {
        return loadImageFallback(
            image,
            source,
            placeholderRes,
            errorRes,
            width,
            height
        )
    }

    /**
     * Passes radius on as the cornerRadius argument of loadImageSized.
     */
    fun loadImageSizedDefault(
        image: ImageView,
        source: Any,
        placeholderRes: Int = 0,
        errorRes: Int = 0,
        width: Int = 0,
        height: Int = 0,
        radius: Int = 0
    ): Boolean {
        return loadImageSized(
            image,
            source,
            placeholderRes,
            errorRes,
            width,
            height,
            radius
        )
    }

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first reads of instance still
         * build one ImageLoader.
         */
        private val lazyInstance = lazy { ImageLoader() }

        init {
            StringDecryptor.decrypt(byteArrayOf(), 242)
        }

        val instance: ImageLoader
            get() {
                return lazyInstance.value
            }
    }
}
