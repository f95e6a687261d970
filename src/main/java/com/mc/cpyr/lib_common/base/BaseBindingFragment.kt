/*
 * Builds the fragment's root view from a data-binding object supplied by inflateBinding, sets the
 * fragment as its lifecycle owner one frame after activity creation, flushes pending bindings on
 * each resume and unbinds when the view is destroyed.
 */
package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {

    /**
     * Set in onCreateRootView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: T

    // Hands this fragment to the binding on the next frame
    private fun scheduleBinding() {
        Choreographer.getInstance().postFrameCallback {
            binding.lifecycleOwner = this
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        scheduleBinding()
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * No layout id is given, since the root view comes from inflateBinding.
     */
    override fun getLayoutRes(): Int = 0
}
