package com.mc.cpyr.lib_common.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.o0O0OooO
import androidx.lifecycle.Observer
import com.dn.vi.app.base.fragment.AppFragment
import com.dn.vi.app.cm.log.AppLogger
import com.mc.cpyr.lib_common.utils.EventReporter

abstract class BaseFragment : AppFragment() {

    abstract val viewModel: BaseViewModel

    private var dataInitialized = false

    private val logger: AppLogger.Printer
        get() = AppLogger.withTag(javaClass.simpleName)

    private fun loadDataOnce() {
        if (!dataInitialized) {
            dataInitialized = true
            initData()
        }
    }

    open fun initData() {}

    private fun observeState() {
        viewModel.state.o00O000(this, Observer { state ->
            when (state) {
                LoadingState -> showLoading()
                DoneState -> hideLoading()
                is ErrorState -> {
                    hideLoading()
                    state.message?.let { message ->
                        logger.log(message)
                        showToast(message)
                    }
                }
            }
        })
    }

    open fun showToast(s: String) {
        EventReporter.report(s)
    }

    open fun showLoading() {}

    open fun hideLoading() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as o0O0OooO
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
