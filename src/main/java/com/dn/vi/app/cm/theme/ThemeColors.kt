package com.dn.vi.app.cm.theme

import android.content.Context
import android.util.TypedValue

object ThemeColors {
    /** The colours of a pull-to-refresh spinner: the theme's accent. */
    fun refreshColors(context: Context): IntArray {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)
        return intArrayOf(value.data)
    }
}
