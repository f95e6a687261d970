package com.dn.vi.app.cm.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Colours each of [words] where it stands in a text (and makes it bold if asked). */
object HighlightTextHelper {

    fun highlight(text: CharSequence, words: Array<String>, color: Int, bold: Boolean = false): CharSequence {
        val spannable = SpannableString(text)
        for (word in words) {
            if (word.isEmpty()) continue
            val start = text.indexOf(word)
            if (start < 0) continue
            val end = start + word.length
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
