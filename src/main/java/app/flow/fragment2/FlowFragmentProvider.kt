/*
 * Supplies the fragment and launch settings for a flow route. createFragment turns the host
 * request into a FlowPath, reports a creation event with its param, and returns an AdFragment
 * wired to a StatusReporter for that path. bind sets the launcher to priority 80, no transition
 * animations and clear-top. StatusReporter turns SHOW_SUCCESS, CLICK and CLOSE into stats events
 * that all carry the same path param.
 */
package app.flow.fragment2

import androidx.fragment.app.Fragment
import app.ad.flow.impl.AdFragment
import app.cache.launch.IntentLauncher
import app.flow.fragment.FragmentProvider
import app.flow.fragment.FragmentFactory.FlowRequest
import app.security.decrypt.ByteDecoder
import app.strings.EncodedStrings
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.media.Consumer
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.kl.PipeCallback as PipeLauncher

/**
 * 公共的Fragment生成具体实现
 *
 */
class FlowFragmentProvider(val host: FlowRequest) : FragmentProvider {
    companion object {
        init {
            EncodedStrings.decodeString06()
        }
    }
    /**
     * route and launcher are not used; the FlowPath is rebuilt from host on every call.
     */
    override fun createFragment(route: AppProxyConfig.RouteItem, launcher: PipeLauncher): Fragment {
        val flowPath = host.toFlowPath()
        StatsDispatcher.report(EncodedStrings.fragmentCreateEvent(), flowPath.param)
        val adFragment = AdFragment.createInstance(ByteDecoder.decode(byteArrayOf(), 91), StatusReporter(flowPath))
        return adFragment
    }

    override fun bind(launcher: IntentLauncher) {
        launcher.priority = 80
        launcher.setAnimations(0, 0, 0,0)
        launcher.clearTop = true
    }

    /**
     * One reporter is created per fragment, so its path stays fixed for that fragment's lifetime.
     */
    private class StatusReporter(private val path: FlowPath) : Consumer<AdStatus> {
        override fun accept(status: AdStatus) {
            if (status == null) {
                return
            }

            // Statuses other than these three, such as ERROR, are not reported.
            when (status) {
                AdStatus.SHOW_SUCCESS -> {
                    StatsDispatcher.report(EncodedStrings.decodeString34(), path.param)
                }

                AdStatus.CLICK -> {
                    StatsDispatcher.report(EncodedStrings.decodeText62(), path.param)
                }

                AdStatus.CLOSE -> {
                    StatsDispatcher.report(EncodedStrings.adCloseEvent(), path.param)
                }

                else -> {}
            }
        }
    }

}
