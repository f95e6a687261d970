/*
 * Makes a window draw under a transparent status bar and into display cutouts, with applyImmersive
 * running both private steps on the given window and choosing by API level: Lollipop and later get
 * a transparent color plus layout flags, KitKat gets a translucent flag, and Pie and later get the
 * short-edges cutout mode.
 */
package com.vellafen.api.filecache

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * 状态栏与刘海屏适配工具
 */
object StatusBarHelper {

    /**
     * 设置刘海屏/异形屏的显示模式
     *
     * @param window Window对象
     */
    private fun setCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Reassigning the attributes is what pushes the changed params to the window; editing
            // lp alone does not apply them.
            window.attributes = lp
        }
    }

    /**
     * 设置状态栏透明
     *
     * @param window Window对象
     */
    private fun setTransparentStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /**
     * 沉浸式状态栏适配（一次完成所有设置）
     * 说明：设置状态栏透明 + 适配刘海屏
     *
     * @param window Window对象
     */
    fun applyImmersive(window: Window) {
        setTransparentStatusBar(window)
        setCutoutMode(window)
    }
}
