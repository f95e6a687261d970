package com.vellafen.baselib.ui

import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.dn.vi.app.base.fragment.AppFragment

/**
 * Base fragment with a loading dialog that shows a message.
 */
abstract class BaseFragment : AppFragment() {

    private var loadingDialog: Dialog? = null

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
