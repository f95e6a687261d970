/*
 * Launches a suspend block in GlobalScope on the Main dispatcher and prints any thrown error
 * instead of propagating it. The returned Job can be used to cancel the block.
 */
package com.vellafen.api.network

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object ScopeHelper {

    fun <T> launch(block: suspend () -> T): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
