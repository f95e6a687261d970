/*
 * Shows a short styled toast with the message, using the application-wide context.
 */
package com.mc.cpyr.lib_common.ui

import android.widget.Toast
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import notice.toast.widget.StyledToast

fun show2(msg: String) {
    StyledToast.make(AppContext.getContext(), msg, Toast.LENGTH_SHORT, true).show()
}
