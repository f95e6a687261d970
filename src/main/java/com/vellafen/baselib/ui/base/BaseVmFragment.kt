package com.vellafen.baselib.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.vellafen.baselib.ui.BaseFragment

/**
 * A page whose root view is the data binding of [getLayoutId] and whose view model comes from [createViewModel];
 * once the view exists it sets up its views ([initView]) and then observes its data ([initObserver]).
 */
abstract class BaseVmFragment<B : ViewDataBinding, VM : ViewModel> : BaseFragment() {

    lateinit var binding: B
        private set

    val viewModel: VM by lazy { createViewModel() }

    protected abstract fun getLayoutId(): Int

    protected abstract fun createViewModel(): VM

    protected abstract override fun initView()

    protected abstract fun initObserver()

    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun initLayout() {
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        initObserver()
    }
}
