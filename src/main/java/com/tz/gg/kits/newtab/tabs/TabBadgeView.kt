package com.tz.gg.kits.newtab.tabs

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A tab view with a badge: a dot or a count.
 */
open class TabBadgeView(context: Context) : LinearLayout(context) {

    private val badgeView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        badgeView.setBackgroundColor(Color.RED)
        badgeView.setTextColor(Color.WHITE)
        badgeView.minWidth = 16
        badgeView.minHeight = 16
        badgeView.visibility = GONE
        addView(badgeView)
    }

    fun setBadge(show: Boolean) {
        badgeView.text = ""
        badgeView.visibility = if (show) VISIBLE else GONE
    }

    fun setBadge(count: Int) {
        badgeView.text = count.toString()
        badgeView.visibility = if (count > 0) VISIBLE else GONE
    }
}
