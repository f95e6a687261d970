/*
 * Implements ImageLoaderCallback on top of Glide. Each public loader builds one request for the
 * model, applies the shared size, placeholder and error options, adds its own scale mode, turns
 * off animation and loads into the view. The three loaders differ only in scaling: centre-crop,
 * fit-centre with rounded corners, or centre-inside. All three return true as soon as the request
 * is issued, without waiting for the load to finish.
 */
package com.vellafen.apiimpl.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.vellafen.api.ui.image.ImageLoaderCallback

class GlideImageLoader : ImageLoaderCallback {

    private fun loadInto(
        view: ImageView, model: Any,
        optsConfig: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        val context = view.context
        // The request is tied to the view's context through Glide.with.
        val requestBuilder = Glide.with(context).load(model)

        // The same builder is passed in both parameter positions. The callers here use only the
        // first one.
        optsConfig.invoke(requestBuilder, requestBuilder)
        // dontAnimate is applied after the caller's options, so no transition animation plays when
        // the image appears.
        requestBuilder.dontAnimate()
        requestBuilder.into(view)
    }

    private fun applyOptions(
        requestBuilder: RequestBuilder<*>,
        width: Int,
        height: Int,
        placeholder: Int,
        errorId: Int
    ) {
        // A size override is applied only when both sides are positive. If either side is zero or
        // negative, Glide's own sizing is left in place.
        if (0 < width && 0 < height) {
            requestBuilder.override(width, height)
        }

        // A resource id of 0 means none was given, and the shared default drawable is used
        // instead. The same rule applies to the error drawable.
        if (0 != placeholder) {
            requestBuilder.placeholder(placeholder)
        } else {
            requestBuilder.placeholder(ImageDefaults.DEFAULT_DRAWABLE)
        }

        if (0 != errorId) {
            requestBuilder.error(errorId)
        } else {
            requestBuilder.error(ImageDefaults.DEFAULT_DRAWABLE)
        }
    }

    override fun loadImage(
        view: ImageView,
        model: Any,
        placeholder: Int,
        errorId: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, model) { requestBuilder, _ ->
            applyOptions(requestBuilder, width, height, placeholder, errorId)
            requestBuilder.centerCrop()
        }
        return true
    }

    override fun loadImageSized(
        view: ImageView,
        model: Any,
        radius: Int,
        placeholder: Int,
        errorId: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, model) { requestBuilder, _ ->
            applyOptions(requestBuilder, width, height, placeholder, errorId)
            requestBuilder.fitCenter()
            // The corner radius is added as a transformation after fitCenter is requested.
            requestBuilder.transform(RoundedCorners(radius))
        }
        return true
    }

    override fun loadImageFallback(
        view: ImageView,
        model: Any,
        placeholder: Int,
        errorId: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, model) { requestBuilder, _ ->
            applyOptions(requestBuilder, width, height, placeholder, errorId)
            requestBuilder.centerInside()
        }
        return true
    }
}
