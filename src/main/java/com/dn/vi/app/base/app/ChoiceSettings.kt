package com.dn.vi.app.base.app

import com.dn.vi.app.base.context.AppContextHolder

/**
 * The screen's size in pixels.
 */
object ChoiceSettings {

    fun screenWidth(): Int = AppContextHolder.getContext().resources.displayMetrics.widthPixels

    fun screenHeight(): Int = AppContextHolder.getContext().resources.displayMetrics.heightPixels

    /** The side padding of content inside a page (12 dp). */
    val padding: Int
        get() = (12 * AppContextHolder.getContext().resources.displayMetrics.density).toInt()

    /** The animation of a flow page's opening and closing ([app.cache.launch.IntentLauncher]): none. */
    fun animation(): Int = 0
}
