package com.dn.vi.app.cm.log

import android.util.Log

/**
 * The app's log: tagged loggers over android.util.Log.
 */
object Logger {

    private const val DEFAULT_TAG = "App"

    @JvmStatic
    fun getLogger(tag: String): AppLogger = AppLogger(tag)

    @JvmStatic
    fun logException(throwable: Throwable, msg: String) {
        Log.e(DEFAULT_TAG, msg, throwable)
    }

    class AppLogger(private val tag: String) {

        fun debug(msg: String) {
            Log.d(tag, msg)
        }

        fun info(msg: String) {
            Log.i(tag, msg)
        }
    }
}
