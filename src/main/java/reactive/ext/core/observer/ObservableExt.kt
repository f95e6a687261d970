package reactive.ext.core.observer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes to the result stream, handing each result to [onResult]. */
fun <T : Any> Observable<T>.subscribeResult(onResult: (T) -> Unit): Disposable =
    subscribe({ onResult(it) }, { it.printStackTrace() })
