package app.flow.fragment

import androidx.fragment.app.Fragment
import app.cache.launch.IntentLauncher
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.pipe.kl.PipeCallback

/**
 * Gives the page of a routed flow and sets how [IntentLauncher] opens it in its host.
 */
interface FragmentProvider {

    fun bind(launcher: IntentLauncher)

    fun createFragment(routeItem: AppProxyConfig.RouteItem, callback: PipeCallback): Fragment?
}
