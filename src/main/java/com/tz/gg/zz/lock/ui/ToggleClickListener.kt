/*
 * Toggles the lock-screen popup on each tap of the image: when hidden it logs an open event, shows
 * it anchored to the image with offsets 2 and 0 and disables the image; otherwise logs close and
 * dismisses.
 */
package com.tz.gg.zz.lock.ui

import android.view.View
import android.widget.ImageView
import app.cache.AppEventHub
import app.strings.EncodedStrings
import com.tz.gg.zz.lock.v.popup.AnchorPopup

internal class ToggleClickListener(
    private val popup: AnchorPopup,
    private val view: ImageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (popup.isShowing().not()) {
            AppEventHub.getInstance()
                .onEvent(EncodedStrings.lockToggleOpen())
            popup.showAtAnchorView(view, 2, 0)
            // DismissListener re-enables the image 200 ms after the popup closes.
            view.isEnabled = false
        } else {
            AppEventHub.getInstance()
                .onEvent(EncodedStrings.lockToggleClose())
            popup.dismiss()
        }
    }
}
