package com.mc.cpyr.guide.listener

/** Told when the guide is shown and when it is dismissed. */
interface OnVisibilityChangedListener {
    fun onShow()
    fun onDismiss()
}
