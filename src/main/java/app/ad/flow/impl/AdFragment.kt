/*
 * Hosts one ad inside a fragment. createInstance puts the slot name in the arguments bundle and
 * keeps the status listener in a field. onViewCreated then asks AdManager to load that slot into
 * the container, and every status it reports goes to the listener. A click, an error, a close, or
 * a tap on the close button closes the host.
 */
package app.ad.flow.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.strings.store.values.StringDecoder
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.base.fragment.BaseBindingFragment as BaseFragment
import com.vellafen.admodule.template.StaticAdView
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ads.view.host.createHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.media.Consumer
import com.tz.gg.zz.nfs.databinding.FragmentAdBinding

class AdFragment : BaseFragment<FragmentAdBinding>() {
    /**
     * Read again on every access; with no arguments or no stored slot it yields an empty string.
     */
    private val adSlot get() = arguments?.getString(KEY_AD_SLOT).orEmpty()
    /**
     * Only createInstance replaces this; a fragment recreated from its bundle keeps the no-op
     * callback, so statuses are then dropped.
     */
    private var statusCallback: Consumer<AdStatus> = EmptyStatusCallback

    companion object {
        private const val KEY_AD_SLOT = "ad_slot"

        init {
            StringDecoder.preload()
        }

        fun createInstance(adSlot: String, callback: Consumer<AdStatus>): AdFragment {
            return AdFragment().apply {
                arguments = Bundle().apply { putString(KEY_AD_SLOT, adSlot) }
                this.statusCallback = callback
            }
        }
    }

    private fun closeHost() {
        val baseActivity = activity as? BaseActivity
        baseActivity?.handleBackPress()
        // Runs only when the host is not a BaseActivity; with no attached activity nothing
        // happens.
        baseActivity ?: activity?.finish()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAdBinding {
        val binding = FragmentAdBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener {
            // The listener hears CLOSE before the host is closed.
            statusCallback.accept(AdStatus.CLOSE)
            closeHost()
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two size arguments are left at their defaults.
        AdManager.instance.loadWithSize(
            adSlot,
            binding.container.createHost(),
            viewLifecycleOwner,
            StaticAdView()
        ) { intResult ->
            statusCallback.accept(intResult.status)
            // The listener has already seen the status here; any status other than click, error or
            // close leaves the page open.
            when (intResult.status) {
                AdStatus.CLICK -> closeHost()
                AdStatus.ERROR, AdStatus.CLOSE -> closeHost()
                else -> Unit
            }
        }
    }

    private object EmptyStatusCallback : Consumer<AdStatus> {
        override fun accept(t: AdStatus) = Unit
    }
}
