/*
 * Records the original pixel text size of every TextView in a view tree and rescales them all when
 * the app-wide text scale setting changes. attachView scans the tree first, then applies the
 * current setting, then watches the view's attach state. Observation of the setting starts on
 * attach and stops on detach. The observer keeps the last scale and reapplies it to originalSizes,
 * notifying the Listener for each view and once at the end.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tz.gg.pipe.settings.hub.AppSettingsHub
import androidx.arch.core.util.Function as ViewIdFunction

/**
 * 文字缩放管理器
 *
 * 管理View树中TextView的字号缩放，响应全局字号变化。
 */
class TextScaler {

    /**
     * 文字缩放监听器
     */
    interface Listener {
        /** TextView字号变化时回调 */
        fun onTextSizeChanged(textView: TextView, newSize: Float)
        /** 全局缩放应用完成 */
        fun onScaleApplied()
    }

    private var listener: Listener? = null
    private var viewIdLookup: ViewIdFunction<View, Int>? = null

    /** 每个TextView的原始字号（px） */
    private val originalSizes = mutableMapOf<View, Float>()
    /** 当前全局缩放比例 */
    private var scale = 1.0f
    /** 已执行的顶层扫描次数 */
    private var hiddenDepth = 0

    /** 全局字号变化观察者 */
    private val scaleObserver = object : Observer<Float> {
        // Equal values are ignored, so a setting of 1.0 on a fresh instance applies nothing.
        override fun onChanged(value: Float) {
            if (value != scale) {
                scale = value
                applyScaleToAll()
            }
        }
    }

    private var attachListener: AttachListener? = null

    /**
     * The view is held weakly, so this reference alone does not keep it alive.
     */
    private inner class AttachListener(view: View) : View.OnAttachStateChangeListener {
        private val viewRef = java.lang.ref.WeakReference(view)
        val view: View? get() = viewRef.get()
        override fun onViewAttachedToWindow(v: View) { observe(v) }
        override fun onViewDetachedFromWindow(v: View) { unobserve(v) }
    }

    /**
     * 扫描View树，递归记录所有TextView
     */
    private fun scanViews(view: View, isVisible: Boolean) {
        // 仅顶层调用时计数，子View的递归调用不计数
        if (!isVisible) hiddenDepth++
        if (view is ViewGroup) {
            // Children are scanned with isVisible true, so only the top-level call raises
            // hiddenDepth.
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                scanViews(child, true)
            }
        } else if (view is TextView) {
            recordTextSize(view)
        }
    }

    /**
     * 查找宿主Activity作为LifecycleOwner
     */
    private fun findLifecycleOwner(context: Context): LifecycleOwner? {
        var ctx: Context? = context
        // Only the context itself or its direct base context is checked; a deeper wrapper chain
        // returns null.
        if (ctx is androidx.fragment.app.FragmentActivity) return ctx
        if (ctx is android.content.ContextWrapper) {
            val base = ctx.baseContext
            if (base is androidx.fragment.app.FragmentActivity) return base
        }
        return null
    }

    /**
     * 设置事件监听器
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * 注册View，开始监听生命周期
     */
    fun attachView(view: View) {
        // Sizes must be recorded before loadGlobalScale applies the scale, or there is nothing to
        // resize.
        scaleView(view)
        loadGlobalScale()
        watchView(view)
    }

    /**
     * 监听View的附着状态变化，附着时开始观察，分离时取消观察
     */
    fun watchView(view: View) {
        // 已在监听则跳过
        if (attachListener?.view == view) return
        val listener = AttachListener(view)
        attachListener = listener
        view.addOnAttachStateChangeListener(listener)
        // A view that is already attached would miss its attach callback, so observation starts
        // immediately.
        if (view.isAttachedToWindow) listener.onViewAttachedToWindow(view)
    }

    /**
     * 记录当前View树中所有TextView的原始字号
     */
    fun scaleTree(view: View) {
        scanViews(view, false)
    }

    /**
     * 扫描单个View，递归遍历子View，记录所有TextView的原始字号
     * 仅在尚未扫描过时执行
     */
    fun scaleView(view: View) {
        // Any earlier top-level scan blocks this one, so only the first view passed here gets its
        // sizes recorded.
        if (hiddenDepth > 0) return
        scaleTree(view)
    }

    fun observe(view: android.view.View) {
        val context = view.context
        // Without a FragmentActivity, the observer is registered forever and is removed only by
        // unobserve.
        val lifecycleOwner = findLifecycleOwner(context) ?: run {
            AppSettingsHub.getInstance().textScale().observeForever(scaleObserver)
            return
        }
        AppSettingsHub.getInstance().textScale().observe(lifecycleOwner, scaleObserver)
    }

    fun loadGlobalScale() {
        // A null setting counts as 1.0.
        val current = AppSettingsHub.getInstance().textScale().value ?: 1.0f
        scaleObserver.onChanged(current)
    }

    fun unobserve(view: android.view.View) {
        AppSettingsHub.getInstance().textScale().removeObserver(scaleObserver)
    }

    fun applyScaleToAll() {
        originalSizes.forEach { (view, originalSize) ->
            if (view is TextView) {
                // Scaling from the original size keeps changes from compounding: 30px at 1.2 gives
                // 36px, then 1.5 gives 45px, not 54px.
                val newSize = originalSize * scale
                view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, newSize)
                listener?.onTextSizeChanged(view, newSize)
            }
        }
        listener?.onScaleApplied()
    }

    fun recordTextSize(view: TextView) {
        val originalSize = view.textSize
        val originalId = viewIdLookup?.apply(view) ?: view.id
        // Sizes are keyed by view, so rescanning a view through scaleTree overwrites its entry
        // with its current, possibly already scaled, size.
        originalSizes[view] = originalSize
    }

}
