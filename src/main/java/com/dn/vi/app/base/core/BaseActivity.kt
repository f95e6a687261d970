package com.dn.vi.app.base.core

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * Base activity whose streams end when it is destroyed.
 */
abstract class BaseActivity : AppCompatActivity() {

    private val destroyed = CompletableSubject.create()

    fun <T : Any> bindToLifecycle(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream -> upstream.takeUntil(destroyed.toObservable<T>()) }
    }

    override fun onDestroy() {
        destroyed.onComplete()
        super.onDestroy()
    }
}
