/*
 * Shows a countdown popup that fills its texts from the activity's PopupViewModel, plays an asset
 * animation and reports show and close stat events with the view model's track params. When the
 * fragment first becomes visible, it reports the show event, starts the wait and the animation,
 * then binds the texts. When the wait ends, the dismiss listener is notified once. Destroying the
 * view reports the close event.
 */
package com.tz.gg.zz.popup.ui.countdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dn.vi.app.base.fragment.BaseBindingFragment as ViewBindingFragment
import com.vellafen.api.media.LayoutRenderer
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.zz.nfs.databinding.CountdownPopupBinding
import com.tz.gg.popup.ui.PopupViewModel
import guard.keys.event.popup.stat.values.StatEvents
import guard.text.codec.cipher.impl.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownPopupFragment : ViewBindingFragment<CountdownPopupBinding>() {

    companion object {
        init {
            // Runs when the companion object is first initialized, before any StatEvents getter is
            // used here.
            StatEvents.ensureInitialized()
        }

        fun newInstance(listener: LayoutRenderer<Fragment, Boolean>): CountdownPopupFragment {
            val fragment = CountdownPopupFragment()
            fragment.onDismissListener = listener
            return fragment
        }
    }

    private var onDismissListener: LayoutRenderer<Fragment, Boolean>? = null
    /**
     * Obtained from the activity's ViewModelProvider, so fragments of the same activity share one
     * PopupViewModel instance.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(PopupViewModel::class.java) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CountdownPopupBinding {
        return CountdownPopupBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        StatsDispatcher.report(StatEvents.popupCloseEvent(), viewModel.trackParams)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        initData()
        initView()
    }

    private fun setupAnimation() {
        binding.animationView.let {
            it.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 68))
            it.setAnimation(StringDecoder.decode(byteArrayOf(), 241))
            it.playAnimation()
        }
    }

    private fun initData() {
        StatsDispatcher.report(StatEvents.popupShowEvent(), viewModel.trackParams)
        // Dismiss the popup once the configured countdown (in seconds) has elapsed
        viewLifecycleOwner.lifecycleScope.launch {
            // For example, a displaySeconds of 5 gives a 5000 ms wait. The view lifecycle scope
            // cancels the wait if the view is destroyed first, so no dismiss fires then.
            val delayTime = viewModel.params.displaySeconds * 1000L
            delay(delayTime)
            notifyDismiss()
        }

        setupAnimation()
    }

    private fun initView() {
        viewModel.popupBase.popupInfo.let {
            binding.actionUrlText.text = it.actionUrl
            binding.extraText.text = it.extra
        }
    }

    private fun notifyDismiss() {
        onDismissListener?.render(this, true)
        // Clearing the listener makes a repeated notifyDismiss a no-op and drops the fragment's
        // reference to it.
        onDismissListener = null
    }
}
