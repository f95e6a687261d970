package com.tz.gg.pipe.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Empty view as tall as the status bar, so the content below it starts under the bar. */
class AutoInsetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val insets = ViewCompat.getRootWindowInsets(this)
        val top = insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), top)
    }
}
