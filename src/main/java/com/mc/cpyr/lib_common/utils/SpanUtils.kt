/*
 * Builds a SpannableString that styles the first occurrence of given substrings. Each public
 * method finds a range with indexOf and passes it to private apply helpers. Each helper attaches
 * one span with SPAN_EXCLUSIVE_EXCLUSIVE. A zero color or a null target returns the text with no
 * spans, and every call returns a new object.
 */
package com.mc.cpyr.lib_common.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanUtils {
        /**
         * 给字符串 [String] 的指定位置文本颜色
         *  string 原文本
         *  keywords 关键词
         *  keyColor 关键词的颜色
         */
        fun colorKeywords(string: String, keywords: Array<String?>, keyColor: Int): SpannableString {
            // Passes isBold as false, so only the foreground color is applied.
            return colorKeywordsBold(string, keywords, keyColor, false)
        }

        /**
         * 给字符串 [String] 的指定位置文本颜色
         *  string 原文本
         *  keywords 关键词
         *  keyColor 关键词的颜色
         *  isBold 是否加粗
         */
        fun colorKeywordsBold(string: String, keywords: Array<String?>, keyColor: Int, isBold: Boolean): SpannableString {
            val spannableString = SpannableString(string)
            // A keyColor of 0 returns the text with no spans. Fully transparent black therefore
            // can never be applied.
            if (keyColor == 0) return spannableString
            for (keyword in keywords) {
                if (keyword == null) continue
                // indexOf finds only the first match, so in "a-b-a" the keyword "a" styles only
                // range 0..1.
                val index = string.indexOf(keyword)
                // This returns rather than continues: for keywords ["x", "b"] in "abc", the
                // missing "x" ends the loop before "b" is styled.
                if (index < 0) return spannableString
                // The end index is exclusive: keyword "bc" in "abc" gives index 1 and end 3.
                applyTextColor(spannableString, keyColor, index, index + keyword.length)
                applyBold(spannableString, isBold, index, index + keyword.length)
            }
            return spannableString
        }

        /**
         * 设置字体大小、背景色
         * @param content 文本内容
         * @param replaceString 改变范围的字符
         * @param dimenStl 字体大小，单位dp
         * @param resId 背景色值
         */
        fun setSizeAndBackground(content: String, replaceString: String?, dimenStl: Int,
            resId: Int): SpannableString {
            val spannableString = SpannableString(content)
            // resId is used directly as a color value by BackgroundColorSpan. dimenStl is never
            // checked, only the string and color.
            if (replaceString == null || resId == 0) return spannableString
            val index = content.indexOf(replaceString)
            if (index < 0) return spannableString
            // Size and background cover the same range, so both styles apply to exactly the first
            // match.
            applyTextSize(spannableString, dimenStl, index, index + replaceString.length)
            applyBackgroundColor(spannableString, resId, index, index + replaceString.length)
            return spannableString
        }

        /**
         *  给文本中指定字符串添加样式：大小、颜色、加粗
         *  @param content 原文本
         *  @param replaceString 改变范围的字符
         *  @param dimenStl 字体大小，单位dp
         *  @param resId 颜色值
         *  @param bold 是否加粗
         */
        fun styleSubstring(content: String, replaceString: String?, dimenStl: Int,
            resId: Int, bold: Boolean): SpannableString {
            val spannableString = SpannableString(content)
            // As with setSizeAndBackground, a color of 0 returns the text unstyled even if a size
            // was given.
            if (replaceString == null || resId == 0) return spannableString
            val index = content.indexOf(replaceString)
            if (index < 0) return spannableString
            applyTextSize(spannableString, dimenStl, index, index + replaceString.length)
            applyTextColor(spannableString, resId, index, index + replaceString.length)
            // Three separate spans cover one range; bold is added only when bold is true.
            applyBold(spannableString, bold, index, index + replaceString.length)
            return spannableString
        }

      /**
       * 给CharSequence部分文本设置字体大小
       */
      private fun applyTextSize(spannableString: SpannableString, dimenStl: Int, start: Int,
                                end: Int) {
          // The true flag makes AbsoluteSizeSpan read dimenStl as dp rather than pixels.
          spannableString.setSpan(AbsoluteSizeSpan(dimenStl,true), start, end,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
        /**
         * 给CharSequence部分文本设置背景色
         */
        private fun applyBackgroundColor(spannableString: SpannableString, color: Int,
            start: Int, end: Int) {
            spannableString.setSpan(BackgroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        /**
         * 给CharSequence部分文本设置文本颜色
         */
        private fun applyTextColor(spannableString: SpannableString, color: Int,
            start: Int, end: Int) {
            // ForegroundColorSpan takes an ARGB color int, so a color resource must be resolved
            // before it is passed in.
            spannableString.setSpan(ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 给CharSequence部分文本设置加粗
         */
        private fun applyBold(spannableString: SpannableString, bold: Boolean, start: Int,
            end: Int) {
            // When bold is false, no span is added and the text keeps its existing weight.
            if (bold) {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
}
