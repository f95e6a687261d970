package com.mc.cpyr.lib_common.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/** The base of this module's hand-written bindings: views looked up by id, no binding expressions. */
abstract class PlainBinding(root: View) : ViewDataBinding(null, root, 0) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}
