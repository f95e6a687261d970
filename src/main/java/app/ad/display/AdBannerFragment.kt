/*
 * Shows a full-screen page with two ad slots: a primary placement drawn into bannerContainer with
 * a StaticAdView template, and a fallback placement drawn into fallbackContainer. Both loads start
 * together from onViewCreated and are bound to viewLifecycleOwner. Primary statuses go to
 * statusListener, and CLICK, ERROR or CLOSE ends the host activity. Fallback statuses go to
 * closeListener, and a successful show only adds a background. Placement ids and listeners live
 * only in fields set by newInstance, so a fragment the system recreates from its empty arguments
 * Bundle gets empty ids and the no-op listeners.
 */
package app.ad.display

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.AppLinks
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.vellafen.admodule.template.StaticAdView
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ads.view.host.createHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.media.Consumer
import com.vellafen.openlib.startup.setDebouncedClickFunction
import com.tz.gg.feed.pager.AdDrawables
import com.tz.gg.zz.nfs.databinding.AdBaseBinding

/**
 * 广告内容Banner
 *
 */
class AdBannerFragment : BaseBindingFragment<AdBaseBinding>() {
    /**
     * The init block runs once, when the companion is first initialized, and its result is
     * discarded.
     */
    companion object AdBannerFactory {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 173)
        }
        /**
         * aId is the primary placement and bId the fallback; listener gets primary statuses plus
         * the close button's CLOSE, while closeCB gets only fallback statuses.
         */
        fun newInstance(aId: String, bId: String, listener: Consumer<AdStatus>, closeCB: Consumer<AdStatus>): AdBannerFragment {
            val args = Bundle()
            val fragment = AdBannerFragment()
            fragment.arguments = args
            fragment.placementId = aId
            fragment.fallbackPlacementId = bId
            fragment.statusListener = listener
            fragment.closeListener = closeCB
            return fragment
        }
    }


    private var placementId = ""
    private var fallbackPlacementId = ""
    /**
     * The default listeners do nothing, so callbacks can be invoked without null checks even when
     * newInstance was not used.
     */
    private var statusListener: Consumer<AdStatus> = NoOpStatusListener
    private var closeListener: Consumer<AdStatus> = DiscardStatusListener

    /**
     * 加载主广告，点击、出错或关闭时结束页面
     */
    private fun loadBanner() {
        // The listener is told the status before the activity is finished, so it sees CLICK, ERROR
        // and CLOSE first.
        AdManager.instance.loadWithSize(placementId, binding.bannerContainer.createHost(), viewLifecycleOwner, StaticAdView()) { result ->
            AppLinks.defaultUri.debug( ByteDecoder.decode(byteArrayOf(), 131) + EncodedStrings.loadText92() + ":" + result)
            statusListener.accept(result.status)
            // The CLICK branch and the ERROR/CLOSE branch both just finish the host; other
            // statuses leave the page open.
            when (result.status) {
                AdStatus.CLICK -> {
                    finishHostActivity()
                }

                AdStatus.ERROR, AdStatus.CLOSE -> {
                    finishHostActivity()
                }

                else -> {}
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdBaseBinding =
        AdBaseBinding.inflate(inflater, container, false)

    /**
     * Loading waits until super.onViewCreated has run, because both loads read the binding's
     * containers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        initView()
    }

    /**
     * Both placements are requested at once; the fallback does not wait for the primary to fail.
     */
    private fun initData() {
        loadBanner()
        loadFallbackBanner()
    }

    private fun initView() {
        // Debounced so rapid taps do not repeat the call; the CLOSE goes to statusListener, not
        // closeListener.
        binding.closeButton.setDebouncedClickFunction {
            statusListener.accept(AdStatus.CLOSE)
            finishHostActivity()
        }
    }

    private fun finishHostActivity() {
        // Does nothing when the fragment is no longer attached and activity is null.
        activity?.finish()
    }

    private fun loadFallbackBanner() {
        // No template is passed here, and the fallback never finishes the activity.
        AdManager.instance.loadWithSize(fallbackPlacementId, binding.fallbackContainer.createHost(), viewLifecycleOwner) { result ->
            AppLinks.defaultUri.debug( StringDecryptor.decrypt(byteArrayOf(), 70) + result)
            closeListener.accept(result.status)
            when (result.status) {
                AdStatus.SHOW_SUCCESS -> {
                    // The background is set only after the fallback ad has actually shown.
                    binding.fallbackContainer.setBackgroundResource(AdDrawables.fallbackBackground)
                }
                else -> {

                }
            }
        }
    }

    private object NoOpStatusListener : Consumer<AdStatus> {
        override fun accept(status:AdStatus) {}
    }

    private object DiscardStatusListener : Consumer<AdStatus> {
        override fun accept(status:AdStatus) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
