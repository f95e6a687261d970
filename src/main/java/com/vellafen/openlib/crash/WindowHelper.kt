package com.vellafen.openlib.crash

import android.graphics.Color
import android.view.Window
import android.view.WindowManager

/**
 * Lets a screen draw under a transparent status bar.
 */
object WindowHelper {

    fun setupWindow(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setFullScreen(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
