package com.vellafen.api.network

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.oo000o00

object ScopeHelper {

    fun <T> launch(block: suspend () -> T): Job {
        return GlobalScope.launch(oo000o00.O00Oo0O()) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
