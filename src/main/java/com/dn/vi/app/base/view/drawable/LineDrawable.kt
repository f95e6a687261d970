package com.dn.vi.app.base.view.drawable

import android.graphics.drawable.GradientDrawable

/** A line of the given thickness in pixels, in the colour set with setColor (a list's divider). */
class LineDrawable(thickness: Int) : GradientDrawable() {
    init {
        setSize(thickness, thickness)
    }
}
