/*
 * Builds a tab fragment from a route id and its route config, acting as a two-argument function.
 * An id of 0 throws; any other id, null included, goes on to TabsFragment.factory.
 */
package app.cache

import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import com.tz.gg.kits.fragments.RouteCache
import com.tz.gg.feed.pager.AdCallbacks
import com.tz.gg.feed.pager.TabsFragment
import reactive.core.base.functions.PairFunction

class FragmentFactory : PairFunction<Int, RouteCache.RouteConfig, Fragment?> {
    override fun apply(
        id: Int?,
        cfg: RouteCache.RouteConfig?
    ): Fragment? {
        if (id == 0) {
            throw RuntimeException(ByteDecoder.decode(byteArrayOf(), 234))
        }
        // fall back to the shared config when the route carries none
        var config = cfg?.config
        if (config == null) {
            config = AdCallbacks.config
        }
        // A null cfg gets past the config lookup above but throws NullPointerException at cfg!!
        // below.
        return TabsFragment.factory
            .create(
                config,
                cfg!!.keepAlive,
                cfg.animated,
                cfg.loaded
            )
    }
}
