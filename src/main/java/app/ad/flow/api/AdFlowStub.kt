/*
 * Supplies a fragment provider whose bind sets two launch flags on the launcher, but whose
 * createFragment only calls ProxyPool.resolveProxyAddress and then throws an AdsException with
 * code 63.
 */
package app.ad.flow.api

import androidx.fragment.app.Fragment
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentProvider
import app.ads.launch2.ProxyPool
import app.cache.launch.IntentLauncher
import app.security.decrypt.string.codec.TextDecryptor
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.pipe.AdsException
import com.tz.gg.pipe.kl.PipeCallback

class AdFlowStub(flowRequest: FragmentFactory.FlowRequest) : FragmentProvider {
    override fun bind(launcher: IntentLauncher) {
        // Both flags are set before any fragment is requested; the flowRequest constructor
        // argument is not stored in a property.
        launcher.finishCurrent = false
        launcher.clearTop = true
    }

    // This provider never supplies a page: it always fails with an AdsException.
    override fun createFragment(
        routeItem: AppProxyConfig.RouteItem,
        callback: PipeCallback
    ): Fragment {
        // The proxy lookup runs before the throw, so its effects happen even though no fragment is
        // returned.
        ProxyPool.resolveProxyAddress()
        throw AdsException(
            63,
            TextDecryptor.decrypt(ByteArray(0), 196)
        )
    }
}
