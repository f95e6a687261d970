package com.dn.vi.app.cm.log

import android.util.Log

object Logger {

    fun getLogger(tag: String): AppLogger = AppLogger(tag)

    class AppLogger(private val tag: String) {

        fun debug(msg: String) {
            Log.d(tag, msg)
        }

        fun info(msg: String) {
            Log.i(tag, msg)
        }
    }
}
