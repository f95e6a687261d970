package com.dn.vi.app.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * An [AppFragment] whose root view is the root of the binding that [createBinding] inflates.
 */
abstract class BaseBindingFragment<T : ViewBinding> : AppFragment() {

    lateinit var binding: T
        private set

    private val untilDestroy = CompositeDisposable()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    fun hasViewBinding(): Boolean = this::binding.isInitialized

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    /** Drops the work (and its answer) when this page is destroyed. */
    fun <R : Any> bindUntilDestroy(): ObservableTransformer<R, R> = ObservableTransformer { it.doOnSubscribe(untilDestroy::add) }

    override fun onDestroy() {
        untilDestroy.clear()
        super.onDestroy()
    }
}
