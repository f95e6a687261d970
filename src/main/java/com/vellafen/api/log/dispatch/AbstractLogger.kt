/*
 * Base logger that sends each level's call to the shared LogDispatcher, joining subTag and message
 * with a comma under the tag from getTag. Subclasses must override getTag: the base version
 * throws, so every logging method fails on a plain instance. Both log methods route to debug, and
 * i routes to info.
 */
package com.vellafen.api.log.dispatch

import android.util.Log
import app.security.decrypt.StringDecryptor

open class AbstractLogger {

    private val tag = StringDecryptor.decrypt2(byteArrayOf(), 61)

    open fun error(
        subTag: String,
        message: String,
        throwable: Throwable? = null
    ) {
        // For example, subTag "Net" and message "timeout" become "Net,timeout"; the throwable is
        // passed on as given.
        LogDispatcher.instance.log(
            Log.ERROR,
            getTag(), "${subTag},${message}",
            throwable
        )
    }

    open fun info(
        subTag: String,
        message: String,
        throwable: Throwable? = null
    ) {
        LogDispatcher.instance.log(
            Log.INFO,
            getTag(), "${subTag},$message",
            throwable
        )
    }

    open fun warn(
        subTag: String,
        message: String,
        throwable: Throwable? = null
    ) {
        LogDispatcher.instance.log(
            Log.WARN,
            getTag(), "${subTag},$message",
            throwable
        )
    }

    open fun debug(
        subTag: String,
        message: String,
        throwable: Throwable? = null
    ) {
        LogDispatcher.instance.log(
            Log.DEBUG,
            getTag(), "${subTag},$message",
            throwable
        )
    }

    open fun log(subTag: String, message: String) {
        debug(subTag, message)
    }

    open fun verbose(
        subTag: String,
        message: String,
        throwable: Throwable? = null
    ) {
        LogDispatcher.instance.log(
            Log.VERBOSE,
            getTag(), "${subTag},$message",
            throwable
        )
    }

    fun i(subTag: String, message: String) {
        info(subTag, message)
    }

    protected open fun getTag(): String {
        throw NullPointerException()
    }


    companion object {
        /**
         * Goes through the instance's log, so a subclass's override of log applies.
         */
        fun log(logger: AbstractLogger, subTag: String, message: String) {
            logger.log(subTag, message)
        }
    }
}
