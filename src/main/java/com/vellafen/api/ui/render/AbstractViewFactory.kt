/*
 * Builds an ad view in a fixed sequence: the subclass inflates content through createContent and
 * exposes its child views through the overridable properties, then createView fills each non-null
 * child from AdViewData and collects it. The container receives the data's icon view, image views
 * are loaded or given the cover bitmap, and the action view forwards clicks to the data's
 * listener. The collected views go to the data's renderer at once if the parent is attached to a
 * window; otherwise an AttachStateListener defers that call to the first attach.
 */
package com.vellafen.api.ui.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.security.decrypt.ByteDecoder
import com.vellafen.api.ui.image.ImageLoader
import com.vellafen.api.ads.view.model.AdViewData

/**
 * 子类可以单独创建 view
 */
abstract class AbstractViewFactory : ViewFactory {

    override fun createView(context: Context, parent: ViewGroup, data: AdViewData): View {
        // createContent runs before any child property is read, so a subclass may set up those
        // views while building its content.
        val view = createContent(context, parent, data)

        val viewRenders = ArrayList<View>()
        val container = container
        if (container != null) {
            viewRenders.add(container)
            // A view can have only one parent, so the icon is detached from its old parent before
            // addView; removeAllViews there clears every child of that old parent, not just the
            // icon.
            container.removeAllViews()
            data.iconView.parent?.let {
                if (it is ViewGroup) {
                    it.removeAllViews()
                }
            }
            container.addView(data.iconView)
        }
        subtitleView?.let {
            viewRenders.add(it)
            it.text = data.title
        }
        titleView?.let {
            viewRenders.add(it)
            it.text = data.subtitle
        }
        descriptionView?.let {
            viewRenders.add(it)
            it.text = data.landingUrl
        }
        iconView?.let {
            viewRenders.add(it)
            ImageLoader.instance.loadImageFallbackDefault(it, data.imageUrl)
        }
        imageView?.let {
            viewRenders.add(it)
            data.cover?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    it.visibility = View.VISIBLE
                    it.setImageBitmap(bitmap)
                }
            }
        }
        actionView?.setOnClickListener {
            invokeClick(data, it)
        }

        // 已附加到窗口则直接渲染，否则等附加后再渲染
        if (ViewCompat.isAttachedToWindow(parent)) {
            data.renderer?.render(parent, viewRenders)
        } else {
            parent.addOnAttachStateChangeListener(
                AttachStateListener(
                    parent,
                    data,
                    parent,
                    viewRenders
                )
            )
        }
        return view
    }

    abstract fun createContent(context: Context, parent: ViewGroup, data: AdViewData): View

    abstract val container: ViewGroup?

    open val iconView: ImageView?
        get() = null
    open val titleView: TextView?
        get() = null
    open val subtitleView: TextView?
        get() = null
    open val descriptionView: TextView?
        get() = null
    open val actionView: View?
        get() = null
    open val imageView: ImageView?
        get() = null

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 49)
        }

        private fun invokeClick(
            data: AdViewData,
            view: View
        ) {
            val clickListener = data.clickListener
            clickListener?.onClick(view)
        }
    }

    class AttachStateListener(
        private val target: View,
        private val data: AdViewData,
        private val parent: ViewGroup,
        private val viewRenders: List<View>
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removing itself first makes the deferred render run only on the first attach; a
            // later detach and reattach does nothing.
            target.removeOnAttachStateChangeListener(this)
            data.renderer?.render(parent, viewRenders)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }
}
