/*
 * Shows an ad inside this fragment and leaves the host activity when the ad fails, closes, or the
 * user taps the close icon. newInstance puts the ad id and flow path into the arguments and keeps
 * the status observer in a field. onActivityCreated reads those arguments, reports a stats event
 * and stretches the root to screen width. After a one-second delay it loads the ad into
 * adContainer and passes each status to the observer.
 */
package com.tz.gg.ad.style.plaque

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dn.vi.app.base.helper.IntentHelper
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.base.fragment.BaseBindingFragment as BaseFragment
import com.dn.vi.app.base.app.ChoiceSettings
import com.vellafen.admodule.template.LottieAdView
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ads.view.host.ViewGroupHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.biz.ad.entity.ad.AdStatusObserver
import com.vellafen.openlib.startup.setDebouncedClickFunction
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.zz.nfs.databinding.ArticleSummary
import com.tz.gg.kits.delegate.ActivityTracker
import com.tz.gg.pipe.PipeRegistry
import com.tz.gg.pipe.kl.KL
import app.cache.AppLinks
import app.strings.EncodedStrings
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlaqueAdFragment : BaseFragment<ArticleSummary>() {
    private var ad: AdStatusObserver? = null
    /**
     * Read from the arguments on every access; it is null when the entry is missing or not a
     * FlowPath, and the stats report then gets an empty map.
     */
    private val flowPath get() = arguments?.getSerializable(ARG_PATH) as? FlowPath
    /**
     * Set in onActivityCreated and passed to finishActivities; it stays false when the stored
     * value is absent or not a Boolean.
     */
    private var autoClose = false

    // Leaves the host activity; unless the KL pipe opts out, tracked activities are finished too.
    private fun closeHost() {
        (activity as? BaseActivity)?.handleBackPress() ?: activity?.finish()
        // Because the test is != false, a missing pipe (null) still finishes tracked activities,
        // and only an explicit false skips that step.
        if (PipeRegistry.get<KL>(StringDecryptor.decrypt2(byteArrayOf(), 72))?.isEnabled() != false) {
            ActivityTracker.instance.finishActivities(autoClose)
        }
    }

    private fun initView() {
        binding.closeIcon.setDebouncedClickFunction {
            closeHost()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ArticleSummary {
        return ArticleSummary.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an ad id the host is closed at once and the method returns, so no stats are
        // reported and no ad is loaded.
        val adId = arguments?.getString(ARG_KEY) ?: return closeHost()
        autoClose = IntentHelper.instance.get(ByteDecoder.decode(byteArrayOf(), 101)) as? Boolean ?: false
        StatsDispatcher.report(EncodedStrings.reportEventName(), flowPath?.param ?: mapOf())

        val root = binding.root
        // When the root has no layout params yet, this sizing is skipped; otherwise the width
        // becomes the screen width and the height fills the parent.
        root.layoutParams?.apply {
            width = ChoiceSettings.screenWidth()
            height = ViewGroup.LayoutParams.MATCH_PARENT
            root.layoutParams = this
            root.requestLayout()
        }

        // The coroutine runs in the view's lifecycle scope, so the 1000 ms wait and the load are
        // cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            // The callback logs every status, and the observer calls are skipped when no observer
            // was given.
            AdManager.instance.loadWithSize(adId, ViewGroupHost(binding.adContainer), viewLifecycleOwner, LottieAdView(), callback = {
                AppLinks.defaultUri.debug("${TAG} ${EncodedStrings.eventLogPrefix()}$it")
                when (it.status) {
                    AdStatus.SHOW_SUCCESS -> {
                        AppLinks.defaultUri.debug("${TAG} ${EncodedStrings.showLogText()} ")
                        ad?.onShowSuccess()
                    }
                    AdStatus.CLICK -> {
                        AppLinks.defaultUri.debug("${TAG} ${EncodedStrings.clickLogText()} ")
                        ad?.onClick()
                    }
                    // Only ERROR and CLOSE end the host; SHOW_SUCCESS and CLICK just notify, and
                    // any other status is ignored.
                    AdStatus.ERROR -> {
                        AppLinks.defaultUri.debug("${TAG}${ByteDecoder.decode(byteArrayOf(), 236)}${EncodedStrings.errorLogText()} ")
                        ad?.onError()
                        closeHost()
                    }
                    AdStatus.CLOSE -> {
                        AppLinks.defaultUri.debug("${TAG} ${EncodedStrings.closeLogText()} ")
                        ad?.onClose()
                        closeHost()
                    }
                    else -> {
                    }
                }
            })
        }

        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG = EncodedStrings.tagText()
        val ARG_KEY = EncodedStrings.argKeyText()
        private const val ARG_PATH = "flow_path"

        fun newInstance(adId: String, path: FlowPath, ad: AdStatusObserver?): PlaqueAdFragment {
            val fragment = PlaqueAdFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_KEY, adId)
                putSerializable(ARG_PATH, path)
            }
            // The observer lives only in this field, not in the bundle, so a fragment recreated
            // from its arguments has it null.
            fragment.ad = ad
            return fragment
        }
    }
}
