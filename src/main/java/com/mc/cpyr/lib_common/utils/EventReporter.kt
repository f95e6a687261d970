/*
 * Forwards the event name to show2 and ignores the view and isLimit arguments.
 */
package com.mc.cpyr.lib_common.utils

import android.view.View
import com.mc.cpyr.lib_common.ui.show2

object EventReporter {
    fun report(name: String, view: View? = null, isLimit: Boolean = false) {
        show2(name)
    }
}
