package ui.widget.style

import android.widget.LinearLayout
import androidx.annotation.DrawableRes

object LinearLayoutStyler {
    /** Gives [layout] the look of [style] (its background). */
    @JvmStatic
    fun apply(layout: LinearLayout, @DrawableRes style: Int) = layout.setBackgroundResource(style)
}
