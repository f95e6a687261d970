/*
 * Provides a page for a flow request by routing rather than building it directly. createFragment
 * converts the request to a flow path, reports a start event, logs the flow key, and reports a
 * route event. It then builds a Router navigation carrying the flow path and the request's rules
 * flag and returns the result as a Fragment. bind sets priority 17, four ChoiceSettings animations
 * and clearTop.
 */
package app.ad.flow.impl

import androidx.fragment.app.Fragment
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentProvider
import app.main.biz.flow.event.AppEventHub
import app.cache.launch.IntentLauncher
import app.cache.launch.ExtraKeys
import app.nav.core.api.launcher.Router
import app.res.strings.store.values.StringDecoder
import app.security.decrypt.StringDecryptor
import app.security.decrypt.string.codec.TextDecryptor
import com.dn.vi.app.base.app.ChoiceSettings
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.pipe.kl.PipeCallback

class RoutedAdFlow(private val flowConfig: FragmentFactory.FlowRequest) : FragmentProvider {
    val config: FragmentFactory.FlowRequest
        get() = flowConfig

    override fun createFragment(
        routeItem: AppProxyConfig.RouteItem,
        callback: PipeCallback
    ): Fragment {
        val flowPath = config.toFlowPath()
        val decoder = StringDecoder
        // The start event, the log line and the route event always come in this order, all before
        // navigation is tried.
        StatsDispatcher.report(decoder.decodeFlowStartEvent(), flowPath.param)
        // The log text ends with the path's flow key followed by a closing bracket.
        AppEventHub.instance().log(decoder.decodeLogPrefix() + StringDecryptor.decrypt(ByteArray(0), 155) + flowPath.flowKey + "]")
        StatsDispatcher.report(decoder.decodeFlowRouteEvent(), flowPath.param)
        // The config's rules value travels to the routed page as its boolean extra.
        val isAppProxyRequest = config.config.rules
        val any = Router.getInstance()
            .build(TextDecryptor.decrypt(ByteArray(0), 184))
            .withSerializable(
                ExtraKeys.contextKey,
                flowPath
            )
            .withBoolean(StringDecryptor.decrypt(ByteArray(0), 184), isAppProxyRequest)
            .navigation()
        // If navigation yields null or anything that is not a Fragment, a NullPointerException is
        // thrown instead of returning.
        return any as? Fragment ?: throw NullPointerException(StringDecryptor.decrypt(ByteArray(0), 180))
    }

    override fun bind(launcher: IntentLauncher) {
        with(launcher) {
            priority = 17
            val settings = ChoiceSettings
            // Each of the four animation slots gets its own animation() call.
            setAnimations(settings.animation(), settings.animation(), settings.animation(), settings.animation())
            clearTop = true
        }
    }
}
