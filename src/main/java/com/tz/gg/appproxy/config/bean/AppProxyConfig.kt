package com.tz.gg.appproxy.config.bean

/**
 * The "userInfo" section of the online config ([com.tz.gg.appproxy.config.AppConfig.userInfo]).
 */
class AppProxyConfig {
    /** How long the A/B match holds, in seconds ([com.tz.gg.appproxy.abmatch.ABMatchManager]). */
    var footer: String? = null
    /** How many times a popup scene may retry ([app.popup.flow.PopupParams.retryLimit]). */
    var levelCode: Int? = null
    /** How long a popup body stays, in seconds ([app.popup.flow.PopupParams.displaySeconds]). */
    var level: Int? = null

    /** The lock pages' switches and waits, in seconds ([app.cache.AppProxyCache]). */
    var isLocked: Boolean? = null
    var isActive: Boolean? = null
    var retryDelay: Long? = null
    var loadTimeout: Long? = null
    /** The routes of the online config. */
    var labelText: List<RouteItem>? = null

    /** A route of the online config that a flow page is built for ([app.flow.fragment.FragmentProvider]); [count] pages. */
    class RouteItem {
        var count = 0
    }
}
