/*
 * Callback interface that is notified when a view is closed.
 */
package com.tz.gg.popup.ui

interface OnDismissListener {
    /**
     * 视图关闭的回调
     */
    fun onDismiss()
}
