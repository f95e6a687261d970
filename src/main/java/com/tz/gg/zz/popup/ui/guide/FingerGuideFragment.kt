/*
 * Shows a guide screen for a cache-clearing popup: it fills its texts from the activity-shared
 * PopupViewModel and places a finger guide over the action button. On first visibility, initData
 * runs before initView, and initData dismisses with false when the popup is not a ClearCachePopup.
 * A button click reports a stats event and then dismisses with true. The finger view is kept in
 * guideView so that onDestroyView can remove it. The dismiss callback passed to newInstance is
 * invoked at most once.
 */
package com.tz.gg.zz.popup.ui.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.popup.config.ClearCachePopup
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.vellafen.api.media.LayoutRenderer
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.zz.nfs.databinding.FingerGuideBinding
import com.tz.gg.popup.ui.PopupViewModel
import com.tz.gg.zz.utils.FingerHelper

class FingerGuideFragment : BaseBindingFragment<FingerGuideBinding>() {

    companion object {
        fun newInstance(
            dismissCallback: LayoutRenderer<Fragment, Boolean>
        ): FingerGuideFragment = FingerGuideFragment().also {
            it.dismissCallback = dismissCallback
        }
    }

    /**
     * Scoped to the activity, so this fragment reads the same popup state as anything else using
     * that activity's PopupViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[PopupViewModel::class.java]
    }
    private val fingerHelper by lazy {
        FingerHelper(
            ByteDecoder.decrypt(byteArrayOf(), 25),
            ByteDecoder.decrypt(byteArrayOf(), 116),
            true,
            this
        )
    }
    /**
     * Set only when the button is laid out while the fragment is visible; otherwise it stays null
     * and null is what onDestroyView passes to removeFinger.
     */
    private var guideView: View? = null

    private var dismissCallback: LayoutRenderer<Fragment, Boolean>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FingerGuideBinding {
        return FingerGuideBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        initData()
        initView()
    }

    private fun initView() {
        binding.button.setOnClickListener {
            // toMutableMap makes a copy, so the extra entry does not change the view model's own
            // map.
            val params = viewModel.trackParams.toMutableMap().apply {
                set(
                    StringDecryptor.decrypt(byteArrayOf(), 113),
                    StringDecryptor.decrypt(byteArrayOf(), 121)
                )
            }
            StatsDispatcher.report(EncodedStrings.clickEventName(), params)
            dismiss(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFinger(guideView)
    }

    private fun initData() {
        val popup = viewModel.popupBase
        // Past this check, popup is smart-cast to ClearCachePopup for getSelectedEntry below.
        if (popup !is ClearCachePopup) {
            dismiss(false)
            return
        }
        binding.nameView.text = viewModel.popupBase.popupInfo.label
        binding.summaryView.text = viewModel.popupBase.popupInfo.cancelText
        binding.button.text = viewModel.popupBase.popupInfo.buttonText

        // With no selected entry, the icon and description keep their layout defaults.
        popup.getSelectedEntry()?.let {
            binding.icon.setImageDrawable(it.icon)
            binding.descriptionView.text = it.summary
        }

        // The finger guide needs the button's final position, so wait for its layout
        binding.button.doOnLayout {
            // Skips the finger if the fragment was hidden before layout finished.
            if (isVisible) {
                guideView = fingerHelper.showFinger(binding.container, binding.button, size = 130f)
            }
        }
    }

    /** Passes [result] to the callback once, then drops the callback. */
    fun dismiss(result: Boolean) {
        dismissCallback?.render(this, result)
        // Clearing the callback makes later calls do nothing, such as a click after an early
        // dismiss.
        dismissCallback = null
    }
}
