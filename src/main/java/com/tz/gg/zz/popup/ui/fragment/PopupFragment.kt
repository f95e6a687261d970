/*
 * Shows a popup from the activity-scoped PopupViewModel. On first visibility it binds the title,
 * description and button texts, lists up to four cached BatteryScene items in a four-column grid,
 * and points a finger guide at the action button once the button is laid out. When popupBase is
 * not an ExpiredPopupCache, it dismisses at once instead. dismiss passes a clicked flag to the
 * callback given to newInstance and then clears it, so that callback fires at most once.
 */
package com.tz.gg.zz.popup.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.popup.config.ExpiredPopupCache
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.media.LayoutRenderer
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.zz.nfs.databinding.PopupBinding
import com.tz.gg.popup.entity.BatteryScene
import com.tz.gg.popup.ui.PopupViewModel
import com.tz.gg.zz.popup.ui.binder.BatterySceneBinder
import com.tz.gg.zz.utils.FingerHelper
import androidx.core.view.ViewCompat

class PopupFragment : BaseBindingFragment<PopupBinding>() {

    companion object {
        init {
            val encryptedBytes = byteArrayOf()
            val key = 194
            StringDecryptor.decrypt(encryptedBytes, key)
        }
        /**
         * A fragment the system recreates without this factory has no callback, so its dismiss
         * reports to no one.
         */
        fun newInstance(dismissCallback: LayoutRenderer<Fragment, Boolean>) =
            PopupFragment().also {
                it.dismissCallback = dismissCallback
            }
    }

    private var dismissCallback: LayoutRenderer<Fragment, Boolean>? = null

    /**
     * Activity scope means fragments of the same activity share this PopupViewModel instance.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(PopupViewModel::class.java) }

    private val adapter by lazy(AdapterFactory.instance)
    private val fingerHelper by lazy { FingerHelper(StringDecryptor.decrypt(byteArrayOf(), 116), ByteDecoder.decode(byteArrayOf(), 82), true, this@PopupFragment) }
    /**
     * Guide view returned by showFinger and removed in onDestroyView; it stays null if no guide
     * was shown.
     */
    private var layoutView: View? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PopupBinding {
        return PopupBinding.inflate(inflater, container, false)
    }

    /**
     * One shared function object used as the lazy initializer; each lazy delegate still gets a new
     * adapter from invoke.
     */
    private class AdapterFactory : () -> MultiTypeAdapter {
        companion object {
            val instance = AdapterFactory()
        }

        override fun invoke(): MultiTypeAdapter = MultiTypeAdapter().apply {
            this.register(BatteryScene::class, BatterySceneBinder())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireFingerHelper().removeFinger(layoutView)
    }

    /**
     * initData runs first, so showItems can attach the adapter before initView sets the grid
     * layout manager.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        initData()
        initView()
    }

    private fun initData() {
        val cache = requireViewModel().popupBase
        if (cache !is ExpiredPopupCache) {
            dismiss(false)
            return
        }

        // The smart cast covers only the local cache, so each text is read through the view model
        // again.
        binding.titleText.text =
            requireViewModel().popupBase.popupInfo.label

        binding.descText.text =
            requireViewModel().popupBase.popupInfo.cancelText

        binding.actionButton.text =
            requireViewModel().popupBase.popupInfo.buttonText

        // Show the finger guide once the button has been laid out
        val bar = binding.actionButton
        // An already measured button gets the guide now; otherwise a one-shot layout listener
        // waits for the first layout. Both paths skip the guide while the fragment is hidden.
        if (ViewCompat.isLaidOut(bar) && !bar.isLayoutRequested) {
            if (isVisible) {
                layoutView = requireFingerHelper().showFinger(
                    binding.contentLayout,
                    binding.actionButton,
                    size = 130f
                )
            }
        } else {
            bar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removed first so later layout passes add no second guide.
                    v.removeOnLayoutChangeListener(this)
                    if (isVisible) {
                        layoutView = requireFingerHelper().showFinger(
                            binding.contentLayout,
                            binding.actionButton,
                            size = 130f
                        )
                    }
                }

            })
        }

        cache.getCachedItems()?.let { showItems(it) }
    }

    private fun initView() {
        binding.itemList.layoutManager =
            GridLayoutManager(requireContext(), 4)

        binding.actionButton.setOnClickListener {
            // Copied so the added entry leaves the view model's map unchanged.
            val params = requireViewModel().trackParams.toMutableMap()
            params[ByteDecoder.decode(byteArrayOf(), 10)] = ByteDecoder.decode(byteArrayOf(), 157)
            StatsDispatcher.report(
                EncodedStrings.clickEvent(),
                params
            )
            dismiss(true)
        }
    }

    private fun showItems(items: List<BatteryScene>) {
        if (binding.itemList.adapter == null) {
            binding.itemList.adapter = adapter
        }

        // At most four items are shown
        val finalItems = if (items.size >= 4) items.subList(0, 4) else items
        adapter.items = finalItems
        adapter.notifyDataSetChanged()
    }

    /**
     * isClicked is true from the button and false when the cache check fails; calls after the
     * first do nothing.
     */
    fun dismiss(isClicked: Boolean) {
        dismissCallback?.render(this, isClicked)
        dismissCallback = null
    }

    private fun requireViewModel(): PopupViewModel = viewModel

    private fun requireFingerHelper(): FingerHelper = fingerHelper
}
