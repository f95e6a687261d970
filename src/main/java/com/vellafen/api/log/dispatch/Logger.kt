/*
 * Functional interface for one log call, so a lambda can implement it.
 */
package com.vellafen.api.log.dispatch

fun interface Logger {

    fun log(priority: Int, tag: String, msg: String, throwable: Throwable?)

    companion object Holder {

    }
}
