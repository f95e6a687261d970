package com.dn.vi.app.scaffold

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding

/**
 * A dialog whose content is the binding from [createBinding]; its window takes the background, gravity
 * and size that the subclass gives.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun windowBackground(): Drawable? = null

    open fun windowGravity(): Int = Gravity.CENTER

    open fun dialogWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun dialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /** The result that the dialog ends with; the subclass sets it before it dismisses. */
    val resultCode: Int
        get() = result
    private var result = 0

    fun setResultCode(code: Int) {
        result = code
    }

    fun notifyResult(code: Int) {
        setResultCode(code)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            windowBackground()?.let { setBackgroundDrawable(it) }
            setGravity(windowGravity())
            setLayout(dialogWidth(), dialogHeight())
        }
    }
}
