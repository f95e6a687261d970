package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose text size follows the app's text scale, through [TextScaler]. */
class TextScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val scaler = TextScaler()

    init {
        scaler.attachView(this)
    }

    /** Sets the unscaled size; the view shows it times the current scale. */
    fun setScaledTextSize(unit: Int, size: Float) {
        setTextSize(unit, size)
        scaler.recordTextSize(this)
        scaler.applyScaleToAll()
    }
}
