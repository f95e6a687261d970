package com.mc.cpyr.guide.listener

import android.view.View

/** A tap on the guide: [isChecked] is true on the highlighted target, false on the mask; true dismisses the guide. */
interface OnToggleListener {
    fun onToggle(view: View, isChecked: Boolean): Boolean
}
