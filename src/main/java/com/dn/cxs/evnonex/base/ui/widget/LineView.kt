package com.dn.cxs.evnonex.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One cell of a broken-line chart: a point at this day's value, with half lines towards the
 * previous and the next day's values, scaled between the min and max values of the chart.
 */
class LineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var maxValue = 0
    private var minValue = 0
    private var lastValue = 0
    private var currentValue = 0
    private var nextValue = 0
    private var drawLeftLine = false
    private var drawRightLine = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f }

    fun setMaxValue(v: Int) { maxValue = v; invalidate() }
    fun setMinValue(v: Int) { minValue = v; invalidate() }
    fun setlastValue(v: Int) { lastValue = v; invalidate() }
    fun setCurrentValue(v: Int) { currentValue = v; invalidate() }
    fun setNextValue(v: Int) { nextValue = v; invalidate() }
    fun setDrawLeftLine(draw: Boolean) { drawLeftLine = draw; invalidate() }
    fun setDrawRightLine(draw: Boolean) { drawRightLine = draw; invalidate() }
    fun setCurrentColor(color: String) { paint.color = Color.parseColor(color); invalidate() }

    /** The y of a value: the max at the top, the min at the bottom, with a margin for the point. */
    fun yOf(value: Int): Float {
        val margin = 8f
        val range = (maxValue - minValue).takeIf { it != 0 } ?: 1
        return margin + (maxValue - value) * (height - 2 * margin) / range
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = yOf(currentValue)
        if (drawLeftLine) canvas.drawLine(0f, (yOf(lastValue) + cy) / 2, cx, cy, paint)
        if (drawRightLine) canvas.drawLine(cx, cy, width.toFloat(), (yOf(nextValue) + cy) / 2, paint)
        canvas.drawCircle(cx, cy, 6f, paint)
    }
}
