/*
 * Base page fragment that, on first becoming visible, asks an activity-scoped
 * TabContainerViewModel to load content for the subclass's pageKey and shows a loading view
 * meanwhile. The result comes back through a Consumer callback to showResult. That method either
 * embeds the returned child fragment in the container layout or reveals a placeholder with the
 * resource's message. Subclasses supply pageKey and may override isFooterVisible.
 */
package com.vellafen.openlib.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.vellafen.api.media.Consumer
import com.vellafen.api.media.Resource
import com.vellafen.openlib.crash.FragmentHelper
import com.vellafen.openlib.crash.LogHelper
import com.vellafen.openlib.databinding.PageBinding

abstract class BindingFragment : BaseBindingFragment<PageBinding>() {
    companion object {
        init {
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 168)
        }
    }

    abstract val pageKey: String

    /**
     * Scoped to the activity, so every page in the same activity shares one view model; lazy
     * delays requireActivity until first use, after attachment.
     */
    private val viewModel: TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TabContainerViewModel::class.java)
    }

    /**
     * Both branches hide the loading view; with no data, a null message shows as empty text.
     */
    private fun showResult(resource: Resource<Fragment>) {
        resource.data?.let { fragment ->
            hideLoading()
            FragmentHelper.showFragment(childFragmentManager, fragment, binding.containerLayout.id)
            return
        }
        hideLoading()
        binding.placeholderView.visibility = View.VISIBLE
        binding.messageText.text = resource.message ?: ""
    }

    open fun isFooterVisible(): Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PageBinding {
        return PageBinding.inflate(inflater, parent, false).also {
            // Visibility is fixed once at inflation, so isFooterVisible is read per binding, not
            // later.
            if (isFooterVisible()) it.footerView.visibility = View.VISIBLE
            else it.footerView.visibility = View.GONE
        }
    }

    /**
     * Loading starts on first visibility rather than view creation, so pages never shown do no
     * loading.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        loadData()
    }

    private fun loadData() {
        LogHelper.logInfo(
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 146),
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 64) + pageKey
        )
        showLoading()
        viewModel.loadData(requireActivity(), pageKey, Consumer {
            showResult(it)
        })
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }
}
