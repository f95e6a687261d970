package com.mc.cpyr.lib_common.utils

import android.app.Activity
import androidx.core.view.WindowCompat

/** The status bar of a page: its colour, and dark or light icons. */
object StatusBarUtil {

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    @JvmStatic
    fun setDarkMode(activity: Activity, dark: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = dark
    }
}
