package com.tz.gg.kits

/** The kits' default values. */
object KitDefaults {

    /** The accent colour of the selected tab. */
    val ACCENT_COLOR: Int = 0xFF2196F3.toInt()
}
