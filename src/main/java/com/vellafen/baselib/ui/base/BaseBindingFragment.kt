/*
 * Builds a fragment whose root view comes from a DataBinding layout tied to a BaseViewModel.
 * onCreateRootView inflates the binding. onCreateView then gives it the view lifecycle owner and
 * calls initObserver. initObserver turns the model's finishEvent into finishing the host activity,
 * and its loadingState into showing or hiding loading. Streams wrapped by bindToLifecycle stop
 * when onDestroyView completes the current viewDestroyed subject, which is then replaced for the
 * next view.
 */
package com.vellafen.baselib.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.security.decrypt.ByteDecoder
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.vellafen.baselib.ui.BaseFragment
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * 描述：基于DataBinding的Fragment, 配合 BaseViewModel 完成Loading状态读取或完整退栈能力
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    companion object {
        @JvmField
        val TAG = ByteDecoder.decode(byteArrayOf(), 210)
    }
    /**
     * Reads the abstract viewModel only on first access and reuses that instance afterwards.
     */
    protected val mModel: VM by lazy {
        viewModel
    }
    protected abstract val layoutId: Int

    protected abstract val viewModel: VM

    /**
     * 根布局由 [layoutId] 通过 DataBinding 创建
     */
    override fun getLayoutRes(): Int = 0

    /**
     * 请不要在该[mBinding]主动赋值
     */
    lateinit var mBinding: T
        protected set

    private var viewDestroyed = CompletableSubject.create()

    /** Ends the stream when the view is destroyed. */
    fun <R : Any> bindToLifecycle(): ObservableTransformer<R, R> =
        ObservableTransformer { upstream -> upstream.takeUntil(viewDestroyed.toObservable<R>()) }

    protected open fun initObserver() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed; a
        // false value does nothing.
        this.mModel.finishEvent.observe(this.viewLifecycleOwner, Observer { t ->
            if (t) {
                activity?.finish()
            }
        })
        this.mModel.loadingState.observe(this.viewLifecycleOwner, Observer {
            if (it.isLoading) {
                showLoading(it.message)
            } else {
                hideLoading()
            }
        })
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mBinding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // mBinding must already have been set by onCreateRootView during the super call, or this
        // access throws.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initObserver()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed.onComplete()
        // A completed subject would end any stream bound later at once, so a fresh one is made for
        // the next view.
        viewDestroyed = CompletableSubject.create()
        // Guards against the binding never having been inflated, since reading an unset lateinit
        // would throw.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }
}
