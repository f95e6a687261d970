package com.dn.vi.app.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * An [AppFragment] whose root view is the root of the binding that [createBinding] inflates.
 */
abstract class BaseBindingFragment<T : ViewBinding> : AppFragment() {

    lateinit var binding: T
        private set

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }
}
