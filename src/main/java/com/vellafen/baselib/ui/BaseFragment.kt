package com.vellafen.baselib.ui

import android.app.Dialog
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.dn.vi.app.base.fragment.AppFragment

/**
 * Base fragment with a loading dialog that shows a message.
 */
abstract class BaseFragment : AppFragment() {

    private var loadingDialog: Dialog? = null

    /** The view this fragment created, while it is there. */
    val root: View?
        get() = view

    /** Sets up the views once they exist. */
    protected open fun initView() {}

    /** Loads what the views show, after [initView]. */
    protected open fun initData() {}

    override fun initLayout() {
        super.initLayout()
        initView()
        initData()
    }

    open fun showLoading(message: String?) {
        hideLoading()
        loadingDialog = AlertDialog.Builder(requireContext())
            .setView(ProgressBar(requireContext()))
            .setMessage(message)
            .setCancelable(false)
            .show()
    }

    open fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }
}
