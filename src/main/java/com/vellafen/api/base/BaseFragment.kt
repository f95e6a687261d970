/*
 * Defers subclass setup until resume: onViewCreated marks init as pending, and the next onResume
 * calls initData, initView, then initObserver once per created view. A lazy dialog is dismissed
 * when the view is destroyed.
 */
package com.vellafen.api.base

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    // Set once the view exists; the init callbacks then run on the next resume.
    private var needsInit = false

    /**
     * Built on first access, which needs an attached fragment for requireContext.
     */
    private val loadingDialog by lazy {
        AppCompatDialog(requireContext())
    }

    fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
    }


    override fun onResume() {
        super.onResume()
        if (needsInit) {
            // Cleared before the callbacks so later resumes of this view skip them.
            needsInit = false
            initData()
            initView()
            initObserver()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needsInit = true
    }


    protected abstract fun initData()
    protected abstract fun initView()
    protected abstract fun initObserver()
}
