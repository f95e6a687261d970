package com.mc.cpyr.lib_common.base

import OooOooo.oO00oOo0.oO00oOo0.oooO0Ooo.O00Oo0O
import OooOooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.oOO0ooOO
import androidx.lifecycle.viewModelScope
import app.security.decrypt.StringDecryptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class BaseViewModel : ViewModel() {

    private val disposables = oO00oOo0()
    val state = oOO0ooOO<UiState>()

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(context) {
            try {
                state.OooOooo(LoadingState)
                block()
                state.OooOooo(DoneState)
            } catch (e: Exception) {
                if (e is CancellationException) {
                    onError?.invoke(e)
                } else {
                    state.OooOooo(ErrorState(e.message))
                }
            }
        }
    }

    fun addJob(job: O00Oo0O?) {
        if (job != null) {
            disposables.oooO0Ooo(job)
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.i(javaClass.simpleName, StringDecryptor.decrypt(byteArrayOf(), 63))
        disposables.O00Oo0O()
    }
}
