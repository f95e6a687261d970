package com.mc.tts.widget

object TextFormatter {
    /** The text to show for [text]: [empty] when there is none. */
    @JvmStatic
    @JvmOverloads
    fun format(text: String?, empty: String = "--"): String = if (text.isNullOrEmpty()) empty else text
}
