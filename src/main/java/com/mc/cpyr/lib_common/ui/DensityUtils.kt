package com.mc.cpyr.lib_common.ui

import android.content.res.Resources
import app.security.decrypt.ByteDecoder
import kotlin.math.roundToInt

/**
 * Converts dp (density-independent pixels) to pixels based on device density.
 * @param dp The value in dp
 * @return The equivalent value in pixels
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

/**
 * Converts pixels to dp (density-independent pixels) based on device density.
 * @param px The value in pixels
 * @return The equivalent value in dp
 */
fun pxToDp(px: Float): Int {
    return (px / Resources.getSystem().displayMetrics.density).roundToInt()
}

/**
 * Formats a float value with a pattern built from an encoded prefix followed by [mode].
 * @param value The numerical value to format
 * @param mode Number appended to the format pattern
 * @return Formatted string representation of the value
 */
fun formatWithUnit(value: Float, mode: Int): String {
    val format = StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 24)).append(mode).append("")
    return String.format(format.toString(), value)
}
