package com.dn.vi.app.cm.logger

import android.content.Context
import android.util.Log

/**
 * The app's log: a tag prefix, the product id and channel it logs for, and loggers per tag.
 */
object AppLogger {

    var productId: String = ""

    private var prefix = ""
    var channel = ""
        private set

    fun initLogger(context: Context, channel: String, ready: Boolean) {
        this.channel = channel
    }

    fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    fun getLogger(tag: String): Logger = Logger(tag)

    fun info(msg: String) {
        getLogger("").info(msg)
    }

    fun log(msg: String) {
        getLogger("").debug(msg)
    }

    fun warn(msg: String) {
        Log.w(tagOf(""), msg)
    }

    fun logError(msg: String) {
        Log.e(tagOf(""), msg)
    }

    fun logException(e: Throwable?, msg: String) {
        Log.e(tagOf(""), msg, e)
    }

    private fun tagOf(tag: String): String = prefix + tag

    class Logger(private val tag: String) {
        fun info(msg: String) {
            Log.i(tagOf(tag), msg)
        }

        fun debug(msg: String) {
            Log.d(tagOf(tag), msg)
        }

        fun error(msg: String) {
            Log.e(tagOf(tag), msg)
        }
    }
}
