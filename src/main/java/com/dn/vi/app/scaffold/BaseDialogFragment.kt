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
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A dialog whose content is the binding from [createBinding]; its window takes the background, gravity
 * and size that the subclass gives.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun windowBackground(): Drawable? = null

    open fun windowGravity(): Int = Gravity.CENTER

    private var widthRatio = 0f

    /** The dialog's width as a part of the screen's; 0 (the default) wraps its content. */
    fun setWidthRatio(ratio: Float) {
        widthRatio = ratio
    }

    open fun dialogWidth(): Int =
        if (widthRatio > 0f) (resources.displayMetrics.widthPixels * widthRatio).toInt() else WindowManager.LayoutParams.WRAP_CONTENT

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

    private val untilDestroy = CompositeDisposable()

    /** Drops the work (and its answer) when this dialog is destroyed. */
    fun <T : Any> bindUntilDestroy(): SingleTransformer<T, T> = SingleTransformer { it.doOnSubscribe(untilDestroy::add) }

    override fun onDestroy() {
        untilDestroy.dispose()
        super.onDestroy()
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
