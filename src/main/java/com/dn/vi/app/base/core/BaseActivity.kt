package com.dn.vi.app.base.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * Base activity whose streams end when it is destroyed; on create it reads its arguments, then builds its views.
 */
abstract class BaseActivity : AppCompatActivity() {

    private val destroyed = CompletableSubject.create()

    fun <T : Any> bindToLifecycle(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream -> upstream.takeUntil(destroyed.toObservable<T>()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow()
        super.onCreate(savedInstanceState)
        readArguments(savedInstanceState)
        initView()
    }

    /** Sets up the window before the content. */
    open fun initWindow(): Boolean = true

    /** Whether the screen shows a fragment rather than its own content. */
    open fun useFragment(): Boolean = false

    fun checkUseFragment(): Boolean = useFragment()

    /** The screen's own content, when it shows no fragment. */
    open fun initContent() {}

    override fun onBackPressed() {
        handleBackPress()
    }

    /** A back press: handed to the back-press callbacks, else the screen finishes. */
    open fun handleBackPress() {
        super.onBackPressed()
    }

    open fun readArguments(savedInstanceState: Bundle?) {}

    open fun initView() {}

    override fun onDestroy() {
        destroyed.onComplete()
        super.onDestroy()
    }
}
