package com.tz.gg.kits.newtab.tabs

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

/**
 * The view of one bottom tab: its icon and name, with a badge.
 */
class TabItemView(context: Context) : TabBadgeView(context) {

    private val iconView = ImageView(context)
    private val nameView = TextView(context)

    var mResId: Int = 0
        set(value) {
            field = value
            iconView.setImageResource(value)
        }

    var mName: String? = null
        set(value) {
            field = value
            nameView.text = value
        }

    init {
        addView(iconView)
        addView(nameView)
    }
}
