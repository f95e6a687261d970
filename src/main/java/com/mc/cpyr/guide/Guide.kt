package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mc.cpyr.guide.config.GuideComponent
import com.mc.cpyr.guide.listener.OnToggleListener
import com.mc.cpyr.guide.listener.OnVisibilityChangedListener

/**
 * A guide overlay over the whole window: a mask of the given alpha with the target view cut out (rounded, padded),
 * and the components placed beside the target. Shown by [show], removed by [dismiss].
 */
class Guide private constructor(private val builder: Builder) {

    private var overlay: Overlay? = null

    val isShowing: Boolean
        get() = overlay?.parent != null

    fun show(activity: Activity) {
        if (isShowing) return
        val decor = activity.window.decorView as ViewGroup
        val view = Overlay(activity)
        overlay = view
        decor.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val inflater = LayoutInflater.from(activity)
        builder.components.forEach { component ->
            val child = component.getView(inflater)
            child.tag = component
            view.addView(child, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
        builder.visibilityListener?.onShow()
    }

    fun dismiss() {
        val view = overlay ?: return
        overlay = null
        (view.parent as? ViewGroup)?.removeView(view)
        builder.visibilityListener?.onDismiss()
    }

    @SuppressLint("ViewConstructor")
    private inner class Overlay(context: Context) : FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(builder.alpha, 0, 0, 0) }
        private val highlight = RectF()
        private val density = context.resources.displayMetrics.density

        init {
            setWillNotDraw(false)
            isClickable = true
        }

        /** The target's bounds in this view, grown by the padding. */
        private fun updateHighlight() {
            val target = builder.targetView ?: return
            val self = IntArray(2).also(::getLocationInWindow)
            val pos = IntArray(2).also(target::getLocationInWindow)
            val pad = builder.highlightPadding.toFloat()
            highlight.set(
                pos[0] - self[0] - pad, pos[1] - self[1] - pad,
                pos[0] - self[0] + target.width + pad, pos[1] - self[1] + target.height + pad
            )
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            updateHighlight()
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val component = child.tag as? GuideComponent ?: continue
                val w = child.measuredWidth
                val h = child.measuredHeight
                val x = when (component.getAnchor()) {
                    GuideComponent.ANCHOR_LEFT -> highlight.left - w
                    GuideComponent.ANCHOR_RIGHT -> highlight.right
                    else -> when (component.getFitPosition()) {
                        GuideComponent.FIT_START -> highlight.left
                        GuideComponent.FIT_END -> highlight.right - w
                        else -> highlight.centerX() - w / 2f
                    }
                } + component.getXOffset() * density
                val y = when (component.getAnchor()) {
                    GuideComponent.ANCHOR_TOP -> highlight.top - h
                    GuideComponent.ANCHOR_BOTTOM -> highlight.bottom
                    else -> when (component.getFitPosition()) {
                        GuideComponent.FIT_START -> highlight.top
                        GuideComponent.FIT_END -> highlight.bottom - h
                        else -> highlight.centerY() - h / 2f
                    }
                } + component.getYOffset() * density
                child.layout(x.toInt(), y.toInt(), x.toInt() + w, y.toInt() + h)
            }
        }

        override fun onDraw(canvas: Canvas) {
            val path = Path()
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (!builder.overlayTarget && builder.targetView != null) {
                val corner = builder.highlightCorner.toFloat()
                path.addRoundRect(highlight, corner, corner, Path.Direction.CCW)
                path.fillType = Path.FillType.EVEN_ODD
            }
            canvas.drawPath(path, paint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action != MotionEvent.ACTION_UP) return true
            val target = builder.targetView
            val onTarget = target != null && highlight.contains(event.x, event.y)
            if (!onTarget && builder.outsideTouchable) {
                dismiss()
                return true
            }
            val dismissNow = builder.toggleListener?.onToggle(if (onTarget) target!! else this, onTarget) ?: true
            if (dismissNow) dismiss()
            return true
        }
    }

    class Builder {
        internal var targetView: View? = null
        internal var alpha = 178
        internal var highlightCorner = 0
        internal var highlightPadding = 0
        internal var overlayTarget = false
        internal var outsideTouchable = false
        internal var visibilityListener: OnVisibilityChangedListener? = null
        internal var toggleListener: OnToggleListener? = null
        internal val components = mutableListOf<GuideComponent>()

        fun setTargetView(view: View) = apply { targetView = view }

        /** Mask alpha, 0..255. */
        fun setAlpha(alpha: Int) = apply { this.alpha = alpha }

        fun setHighlightCorner(px: Int) = apply { highlightCorner = px }

        fun setHighlightPadding(px: Int) = apply { highlightPadding = px }

        /** true: the mask covers the target too; false: the target shows through. */
        fun setOverlayTarget(overlay: Boolean) = apply { overlayTarget = overlay }

        /** true: a tap outside the target dismisses the guide; false: it goes to the toggle listener. */
        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener) = apply { visibilityListener = listener }

        fun setOnToggleListener(listener: OnToggleListener) = apply { toggleListener = listener }

        fun addComponent(component: GuideComponent) = apply { components.add(component) }

        fun createGuide(activity: Activity): Guide = Guide(this)
    }
}
