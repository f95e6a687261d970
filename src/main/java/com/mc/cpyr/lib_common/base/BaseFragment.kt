/*
 * Base fragment that turns its view model's UiState values into loading and error callbacks and
 * runs initData once. Observation starts in onCreate with the fragment as lifecycle owner. The
 * first onResume then calls initData, and the flag stops later resumes from repeating it.
 */
package com.mc.cpyr.lib_common.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.dn.vi.app.base.fragment.AppFragment
import com.dn.vi.app.cm.logger.AppLogger
import com.mc.cpyr.lib_common.utils.EventReporter

abstract class BaseFragment : AppFragment() {

    abstract val viewModel: BaseViewModel

    /**
     * Never reset, so recreating the view does not run initData again.
     */
    private var dataInitialized = false

    private val logger: AppLogger.Logger
        get() = AppLogger.getLogger(javaClass.simpleName)

    private fun loadDataOnce() {
        if (!dataInitialized) {
            dataInitialized = true
            initData()
        }
    }

    open fun initData() {}

    private fun observeState() {
        viewModel.state.observe(this, Observer { state ->
            when (state) {
                LoadingState -> showLoading()
                DoneState -> hideLoading()
                is ErrorState -> {
                    hideLoading()
                    // A null message only hides loading; otherwise the message is logged and
                    // passed to showToast.
                    state.message?.let { message ->
                        logger.debug(message)
                        showToast(message)
                    }
                }
            }
        })
    }

    /**
     * By default this forwards the message to EventReporter rather than showing a toast.
     */
    open fun showToast(s: String) {
        EventReporter.report(s)
    }

    open fun showLoading() {}

    open fun hideLoading() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as AppCompatActivity
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        observeState()
    }

    override fun onResume() {
        super.onResume()
        loadDataOnce()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
