package com.dn.vi.app.base.binding

import android.view.View
import android.widget.TextView

/** Binding adapters of the base module: show or hide a view by a bound flag. */
object ViewAdapters {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setTextVisible(view: TextView, visible: Boolean) {
        setVisible(view, visible)
    }
}
