/*
 * Single shared dispatcher, built lazily on first access to instance, that forwards log calls to
 * the Logger stored with setValue. Calls are dropped while enabled is false or before any Logger
 * is set.
 */
package com.vellafen.api.log.dispatch

import app.security.decrypt.ByteDecoder
import com.vellafen.api.base2.ValueHolder

class LogDispatcher : ValueHolder<Logger>(), Logger {

    var enabled: Boolean = true

    companion object {

        private val lazyInstance = lazy {
            LogDispatcher()
        }

        init {
            ByteDecoder.decode(byteArrayOf(), 130)
        }

        val instance: LogDispatcher
            get() = lazyInstance.value
    }

    override fun log(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        if (!enabled) {
            return
        }
        getValue()?.log(priority, tag, msg, throwable)
    }

}
