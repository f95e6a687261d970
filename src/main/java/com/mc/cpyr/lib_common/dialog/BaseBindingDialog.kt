package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.scaffold.BaseDialogFragment

/**
 * A [BaseDialogFragment] that keeps its binding, typed, in [mBinding].
 */
abstract class BaseBindingDialog<T : ViewDataBinding> : BaseDialogFragment() {

    lateinit var mBinding: T
        private set

    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = createBinding(inflater, container)
        return mBinding.root
    }
}
