/*
 * Lets view models run a suspend block in viewModelScope, printing any thrown error instead of
 * propagating it.
 */
package com.vellafen.api.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ApiViewModel : ViewModel() {
    /**
     * 抛出异常化协程，业务端不用关心异常捕捉
     */
    fun <T> launch(block: suspend () -> T): Job =
        viewModelScope.launch {
            try {
                // The block's return value is dropped; callers get only the Job.
                block.invoke()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }


}
