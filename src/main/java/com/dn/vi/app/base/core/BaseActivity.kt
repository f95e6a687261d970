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
        setImmersiveMode()
        setupFullScreen()
        readArguments(savedInstanceState)
        initView()
    }

    /** Window set-up before the content (status bar, full screen), under the two names the pages override. */
    open fun setImmersiveMode() {}

    open fun setupFullScreen() {}

    open fun readArguments(savedInstanceState: Bundle?) {}

    open fun initView() {}

    /** Whether the page shows a fragment in place of its own content ([initContent]). */
    open fun useFragment(): Boolean = false

    fun checkUseFragment(): Boolean = useFragment()

    open fun initContent() {}

    override fun onDestroy() {
        destroyed.onComplete()
        super.onDestroy()
    }

    /** Sets up the window before the content. */
    open fun initWindow(): Boolean = true

    override fun onBackPressed() {
        handleBackPress()
    }

    /** A back press: handed to the back-press callbacks, else the screen finishes. */
    open fun handleBackPress() {
        super.onBackPressed()
    }

    /** Closes the page; a host sets its exit animation after this. */
    open fun finishWithAnim() {
        finish()
    }

    /** Hooks of a page shown like a dialog: when it is dismissed, and after it is shown. */
    protected open fun onDismissed() {}

    protected open fun postShowEvent() {}
}
