/*
 * Text view that hands its sizing to an O00Oo0O helper built from the same constructor arguments,
 * and turns bold when selected. The helper's oOo00000 and Oooo00o run on window attach and detach,
 * and both are skipped in the layout editor. setScaledTextSize and setBaseTextSize pass straight
 * through to the helper.
 */
package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.fontscale.O00Oo0O

class FontScaleTextView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                     defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    private val fontScaler = O00Oo0O(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode) {
            fontScaler.oOo00000()
        }
    }

    fun setScaledTextSize(unit: Int, size: Float) {
        fontScaler.o00O000(unit, size)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!isInEditMode) {
            fontScaler.Oooo00o()
        }
    }

    fun setBaseTextSize(sizeSp: Float) {
        fontScaler.oo00oOOo(sizeSp)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selecting keeps the current family and asks for bold. Deselecting rebuilds the current
        // typeface with NORMAL style, so the bold is dropped.
        if (selected) {
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(Typeface.create(typeface, Typeface.NORMAL))
        }
    }
}
