/*
 * Provides an ad page for a flow request. createFragment turns the request into a flow path,
 * reports an ad-flow event with the path parameter, and returns an AdFragment for the decoded
 * slot. The fragment's listener reports show, click and close for that same path. bind sets launch
 * priority 17, four ChoiceSettings animations and clearTop.
 */
package app.ad.flow.impl

import androidx.fragment.app.Fragment
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentProvider
import app.cache.launch.IntentLauncher
import app.res.strings.store.values.StringDecoder
import com.dn.vi.app.base.app.ChoiceSettings
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.media.Consumer
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.kl.PipeCallback

class ProxyAdFlow(private val flowConfig: FragmentFactory.FlowRequest) : FragmentProvider {

    val config: FragmentFactory.FlowRequest
        get() = flowConfig

    companion object {
        init {
            // Runs once, when the class is first initialised, so the flow strings are prepared
            // before createFragment decodes them.
            StringDecoder.preloadFlow()
        }
    }

    override fun createFragment(
        routeItem: AppProxyConfig.RouteItem,
        callback: PipeCallback
    ): Fragment {
        val flowPath = config.toFlowPath()
        val decoder = StringDecoder
        // This event is reported when the page is created, before the ad loads or shows.
        StatsDispatcher.report(decoder.decodeAdFlowEvent(), flowPath.param)
        return AdFragment.createInstance(
            decoder.decodeAdSlot(),
            FlowPathStatusCallback(flowPath)
        )
    }

    override fun bind(launcher: IntentLauncher) {
        with(launcher) {
            priority = 17
            val settings = ChoiceSettings
            // animation() is called separately for each of the four animation slots.
            setAnimations(settings.animation(), settings.animation(), settings.animation(), settings.animation())
            clearTop = true
        }
    }


    // Reports ad show, click and close events for the given flow path.
    private class FlowPathStatusCallback(private val path: FlowPath) : Consumer<AdStatus> {
        override fun accept(t: AdStatus) {
            // Returns at once on null; of the other statuses only close, click and show success
            // are reported, each with the path parameter, so errors go unreported.
            t ?: return
            val decoder = StringDecoder
            when (t) {
                AdStatus.CLOSE -> StatsDispatcher.report(decoder.decodeClose(), path.param)
                AdStatus.CLICK -> StatsDispatcher.report(decoder.decodeClick(), path.param)
                AdStatus.SHOW_SUCCESS -> StatsDispatcher.report(
                    decoder.decodeShowSuccess(),
                    path.param
                )

                else -> Unit
            }
        }
    }
}
