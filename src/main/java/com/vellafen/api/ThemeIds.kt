package com.vellafen.api

import com.pandroidkno.uictsfactor.pph.R

/** The theme attribute ThemeUtils reads the app's accent colour from. */
object Attrs {
    val themeAttr = androidx.appcompat.R.attr.colorPrimary
}

/** What ThemeUtils falls back to when the theme has no such colour. */
object Styles {
    val defaultTheme = R.color.news_title_text
}
