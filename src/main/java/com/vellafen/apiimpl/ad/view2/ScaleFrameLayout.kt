/*
 * Holds one child at a fixed original size and scales it evenly so that it fills the container's
 * width, with the height following the original aspect ratio. setContent records that size and a
 * mode and adds the view. onMeasure and onLayout take the scaling path only when canScale holds,
 * and otherwise behave as a plain FrameLayout. The scale worked out while measuring is kept in a
 * field and read again during layout, so layout depends on a measure pass having run first.
 */
package com.vellafen.apiimpl.ad.view2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.security.decrypt.ByteDecoder

class ScaleFrameLayout : FrameLayout {

    private var originalWidth: Int = 0
    private var originalHeight: Int = 0
    private var mode: Int = 0
    private var scale = 1f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * The container takes the default width from the spec and derives its own height. Only the
     * first child is handled.
     */
    private fun measureChild(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return

        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Scale the original content so that it fills the available width
        scale = (width - paddingStart - paddingEnd) / originalWidth.toFloat()
        // For example, a width of 1080 with no padding and an original size of 540x960 gives a
        // scale of 2 and a measured height of 1920.
        val height = paddingTop + paddingBottom + (originalHeight * scale).toInt()

        setMeasuredDimension(width, height)
        // The child is measured at its unscaled size. The enlargement comes only from scaleX and
        // scaleY, which are set in layoutChild.
        child.measure(
            MeasureSpec.makeMeasureSpec(originalWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(originalHeight, MeasureSpec.EXACTLY)
        )
    }

    private fun layoutChild(left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return

        val width = right - left
        val height = bottom - top

        val layoutWidth = width - paddingStart - paddingEnd
        val layoutHeight = height - paddingTop - paddingBottom

        // The child keeps its original size, centred on the content area, and is scaled around its centre
        val hSpan = (originalWidth - layoutWidth) / 2
        // Continuing the example, layoutWidth is 1080, so hSpan is -270. The child is then placed
        // from 270 to 810, which keeps its width at 540 and centres it.
        val vSpan = (originalHeight - layoutHeight) / 2

        var l = -hSpan
        var t = -vSpan
        var r = width + hSpan
        var b = height + vSpan

        // Padding moves each edge inward, so the child is centred on the content area rather than
        // on the whole view.
        l += paddingStart
        t += paddingTop
        r -= paddingEnd
        b -= paddingBottom

        child.scaleX = scale
        child.scaleY = scale

        child.layout(l, t, r, b)
    }

    /**
     * Mode 4 is the only mode that enables scaling. A zero width or height would make the scale
     * divide by zero or collapse, so it falls back to normal layout.
     */
    private fun canScale() = 4 == mode && 0 < originalWidth && 0 < originalHeight

    fun setContent(
        view: View,
        width: Int,
        height: Int,
        mode: Int
    ) {
        originalWidth = width
        originalHeight = height
        this.mode = mode
        // The scale is reset here and is not recomputed until the next measure pass.
        scale = 1f
        addView(view)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (canScale()) {
            layoutChild(left, top, right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (canScale()) {
            measureChild(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object Holder {
        init {
            ByteDecoder.decode(byteArrayOf(), 25)
        }
    }
}
