package com.tz.gg.zz.popup.ui.countdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.fragment.BaseBindingFragment as ViewBindingFragment
import com.vellafen.api.callback.ResultCallback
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
            StatEvents.ensureInitialized()
        }

        fun newInstance(listener: ResultCallback<Fragment, Boolean>): CountdownPopupFragment {
            val fragment = CountdownPopupFragment()
            fragment.onDismissListener = listener
            return fragment
        }
    }

    private var onDismissListener: ResultCallback<Fragment, Boolean>? = null
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(PopupViewModel::class.java) }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): CountdownPopupBinding {
        return CountdownPopupBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        StatsDispatcher.report(StatEvents.popupCloseEvent(), viewModel.config().statsSource())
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
        StatsDispatcher.report(StatEvents.popupShowEvent(), viewModel.config().statsSource())
        // Dismiss the popup once the configured countdown (in seconds) has elapsed
        viewScope.launch {
            val delayTime = viewModel.config().countdownSeconds() * 1000L
            delay(delayTime)
            notifyDismiss()
        }

        setupAnimation()
    }

    private fun initView() {
        viewModel.popupState().current().let {
            binding.actionUrlText.text = it.actionUrl
            binding.extraText.text = it.extra
        }
    }

    private fun notifyDismiss() {
        onDismissListener?.onResult(this, true)
        onDismissListener = null
    }
}
