/*
 * Inflates a data-binding layout chosen by the subclass's layout id, ties the binding to the view
 * lifecycle, and builds the view model through createViewModel on first use.
 */
package com.vellafen.api.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.vellafen.api.base.BaseFragment
import com.vellafen.api.base.ApiViewModel as BaseViewModel

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    protected lateinit var binding: T
    /**
     * Created once per fragment instance, so recreating the view reuses the same view model.
     */
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }

    protected val viewModel: VM
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Using viewLifecycleOwner lets LiveData-driven bindings stop when the view is destroyed,
        // even while the fragment itself lives on.
        binding.setLifecycleOwner(this.viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.setLifecycleOwner(null)
        }
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun createViewModel(): VM
}
