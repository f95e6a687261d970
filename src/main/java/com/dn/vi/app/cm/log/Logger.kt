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
    fun create(tag: String): AppLogger = AppLogger(tag)

    @JvmStatic
    fun log(msg: String) {
        Log.d(DEFAULT_TAG, msg)
    }

    @JvmStatic
    fun logWithTag(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun logException(throwable: Throwable, msg: String) {
        Log.e(DEFAULT_TAG, msg, throwable)
    }

    class AppLogger(private val tag: String) {

        fun verbose(msg: String) {
            Log.v(tag, msg)
        }

        fun debug(msg: String) {
            Log.d(tag, msg)
        }

        fun info(msg: String) {
            Log.i(tag, msg)
        }

        fun log(msg: String) {
            Log.d(tag, msg)
        }

        fun warn(msg: String) {
            Log.w(tag, msg)
        }

        fun error(msg: String) {
            Log.e(tag, msg)
        }

        fun error(throwable: Throwable, msg: String) {
            Log.e(tag, msg, throwable)
        }

        fun exception(throwable: Throwable, format: String, vararg args: Any?) {
            Log.e(tag, String.format(format, *args), throwable)
        }
    }
}
