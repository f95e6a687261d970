/*
 * Builds a text-scaling view in code, with 18 dip text and the color state list from
 * R.color.quavilor_level_text, so that its text follows the scale setting.
 */
package com.tz.gg.feed.pager

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.tz.gg.kits.textscale.TextScaleTextView

object TextViewFactory {

    fun createTextView(context: Context, text: CharSequence): View {
        return TextScaleTextView(context).apply {
            setScaledTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setText(text)
            setTextColor(ContextCompat.getColorStateList(context, R.color.quavilor_level_text))
        }
    }
}
