/*
 * Shows a popup whose image, title, subtitle and button text come from the activity's
 * PopupViewModel, with a finger guide drawn over the confirm button. When the fragment first
 * becomes visible it fills the views, sets up the click handler and starts a timer. Whichever
 * comes first, the click or the timer, passes the popup's configured result to the listener given
 * in newInstance. The guide view returned by FingerHelper is kept so it can be removed when the
 * view is destroyed.
 */
package com.tz.gg.zz.popup.ui.fingerprint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.vellafen.api.media.LayoutRenderer
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.zz.nfs.databinding.FingerprintBinding
import com.tz.gg.popup.ui.PopupViewModel
import com.tz.gg.zz.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings

class FingerprintFragment : BaseBindingFragment<FingerprintBinding>() {

    companion object {

        init {
            StringDecryptor.decode(byteArrayOf(), 49)
        }

        /**
         * Only fragments built here get a listener; otherwise dismissListener stays null and
         * notifyDismissed reports nothing.
         */
        fun newInstance(listener: LayoutRenderer<Fragment, Boolean>): FingerprintFragment {
            val fp = FingerprintFragment()
            fp.dismissListener = listener
            return fp
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FingerprintBinding {
        return FingerprintBinding.inflate(inflater, container, false)
    }

    private val viewModel: PopupViewModel by lazy {
        // Scoped to the activity, so the popup data is shared with the host rather than owned by
        // this fragment.
        ViewModelProvider(requireActivity()).get(PopupViewModel::class.java)
    }

    private var dismissListener: LayoutRenderer<Fragment, Boolean>? = null

    /**
     * Lazy, so it is created on its first use, either showFinger or the removeFinger call in
     * onDestroyView.
     */
    private val fingerHelper: FingerHelper by lazy {
        FingerHelper(
            ByteDecoder.decode(byteArrayOf(), 225),
            StringDecryptor.decode(byteArrayOf(), 200),
            true,
            this
        )
    }

    private fun initData() {
        Glide.with(this).load(viewModel.popupBase.popupInfo.imageUrl.toString()).into(binding.icon)
        binding.title.text = viewModel.popupBase.popupInfo.label
        binding.subtitle.text = viewModel.popupBase.popupInfo.subtitle
        binding.confirmButton.text = viewModel.popupBase.popupInfo.buttonText
        // Show the finger guide once the button has been laid out
        if (!ViewCompat.isLaidOut(binding.confirmButton) || binding.confirmButton.isLayoutRequested) {
            // The button has no usable size yet, so the guide waits for the first layout pass; the
            // listener removes itself so the guide is added only once.
            binding.confirmButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // Checked again because the fragment may have been hidden before layout
                    // finished.
                    if (isVisible) {
                        pendingView = fingerHelper.showFinger(
                            binding.container, binding.confirmButton,
                            size = 130f
                        )
                    }
                }
            })
        } else {
            if (isVisible) {
                pendingView = fingerHelper.showFinger(
                    binding.container, binding.confirmButton,
                    size = 130f
                )
            }
        }
    }

    private fun initView() {
        binding.confirmButton.setOnClickListener {
            // Copies the map so the extra key is not written into the view model's shared
            // trackParams.
            val params = viewModel.trackParams.toMutableMap()
            params[ByteDecoder.decode(byteArrayOf(), 139)] = ByteDecoder.decode(byteArrayOf(), 103)
            StatsDispatcher.report(EncodedStrings.fingerPopupClickEvent(), params)
            // The click reports the configured result, which is not necessarily true.
            notifyDismissed(viewModel.popupBase.popupInfo.result)
        }
    }

    fun notifyDismissed(success: Boolean) {
        // The listener is cleared right after this call, so the later of the click and the timer
        // does nothing.
        dismissListener?.render(this, success)
        dismissListener = null
    }

    private var pendingView: View? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // Gets null if the guide was never shown.
        fingerHelper.removeFinger(pendingView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        initData()
        initView()

        // Tied to the view's lifecycle, so the delay is cancelled if the view is destroyed first;
        // for example, displaySeconds 5 waits 5000 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(viewModel.params.displaySeconds * 1000L)
            notifyDismissed(viewModel.popupBase.popupInfo.result)
        }
    }
}
