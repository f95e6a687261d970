package com.dn.vi.app.cm.utils

import android.content.Context
import android.util.TypedValue

object ColorHelper {
    /** The theme's primary colour. */
    fun getThemeColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
        return value.data
    }
}
