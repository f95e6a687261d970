package com.dn.vi.app.base.view.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A drawable of the given size (px): a gap between items, empty unless [setSpacing] gives it a colour. */
class SpaceDrawable(private val size: Int) : Drawable() {
    private val paint = Paint().apply { color = 0 }

    fun setSpacing(color: Int) {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        if (paint.color != 0) canvas.drawRect(bounds, paint)
    }
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
    override fun getIntrinsicWidth(): Int = size
    override fun getIntrinsicHeight(): Int = size
}
