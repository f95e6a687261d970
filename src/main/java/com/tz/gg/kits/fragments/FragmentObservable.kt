/*
 * Wraps a synchronous router lookup as a one-shot Observable. subscribeActual hands the observer a
 * disposable emitter and then runs it on the subscribing thread. The emitter delivers the fragment
 * followed by completion, or an error if the routed object is not a Fragment.
 */
package com.tz.gg.kits.fragments

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.security.decrypt.ByteDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Emits the fragment registered under [path] in the router, or an error if none is found.
 */
class FragmentObservable(private val path: String) : Observable<Fragment>() {
    override fun subscribeActual(observer: Observer<in Fragment>) {
        val emitter = FragmentEmitter(observer)
        // onSubscribe is called before run, so a disposal made inside onSubscribe suppresses every
        // later signal.
        observer.onSubscribe(emitter)
        emitter.run()
    }

    private inner class FragmentEmitter(private val observer: Observer<in Fragment>) : MainThreadDisposable(),
        Runnable {
        override fun onDispose() = Unit

        override fun run() {
            val obj = ARouter.getInstance().build(path).navigation()
            // A null result from navigation also fails this check and ends in onError.
            if (obj !is Fragment) {
                if (!isDisposed) {
                    val message = ByteDecoder.decode(byteArrayOf(),188) + path + ")"
                    observer.onError(NullPointerException(message))
                }
                return
            }
            if (!isDisposed) {
                observer.onNext(obj)
                observer.onComplete()
            }
        }
    }
}
