/*
 * When the anchored popup closes, reports a dismiss event to AppEventHub and re-enables the toggle
 * image 200 ms later, undoing ToggleClickListener's disable on open.
 */
package com.tz.gg.zz.lock.ui

import android.widget.ImageView
import android.widget.PopupWindow
import app.cache.AppEventHub
import app.strings.EncodedStrings

internal class DismissListener(private val view: ImageView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        AppEventHub.getInstance()
            .onEvent(EncodedStrings.lockPopupDismiss())
        view.postDelayed({
            view.isEnabled = true
        }, 200)
    }
}
