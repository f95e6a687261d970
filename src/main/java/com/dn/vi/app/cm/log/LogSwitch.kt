package com.dn.vi.app.cm.log

import android.util.Log

/** Whether the app's log prints at a level (1 debug, 2 info, 3 warn, 4 error). */
object LogSwitch {
    @JvmStatic
    fun isEnabled(level: Int): Boolean = Log.isLoggable("App", Log.VERBOSE + level)
}
