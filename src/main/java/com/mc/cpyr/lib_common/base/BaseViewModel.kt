/*
 * Base view model that publishes a UiState for coroutine work and disposes Rx subscriptions when
 * cleared. launch wraps a block so state moves to Loading, then to Done on success or Error on
 * failure, and BaseFragment observes that state. addJob collects disposables that onCleared
 * disposes together.
 */
package com.mc.cpyr.lib_common.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.security.decrypt.StringDecryptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()
    val state = MutableLiveData<UiState>()

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Runs in viewModelScope, so clearing cancels it. setValue must run on the main thread, so
        // context has to keep the coroutine there.
        viewModelScope.launch(context) {
            try {
                state.setValue(LoadingState)
                block()
                state.setValue(DoneState)
            } catch (e: Exception) {
                // Cancellation skips onError and any state change, so state stays as last set,
                // normally LoadingState.
                if (e !is CancellationException) {
                    onError?.invoke(e)
                    state.setValue(ErrorState(e.message))
                }
            }
        }
    }

    fun addJob(job: Disposable?) {
        if (job != null) {
            disposables.add(job)
        }
    }

    /** Calls [onChange] on the main thread whenever the content under [uri] changes; unregister the observer when done. */
    fun observeContent(resolver: ContentResolver, uri: Uri, onChange: () -> Unit): ContentObserver {
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) = onChange()
        }
        resolver.registerContentObserver(uri, true, observer)
        return observer
    }

    override fun onCleared() {
        super.onCleared()
        Log.i(javaClass.simpleName, StringDecryptor.decrypt(byteArrayOf(), 63))
        // Disposes every job added through addJob; anything added afterwards is disposed at once.
        disposables.dispose()
    }
}
