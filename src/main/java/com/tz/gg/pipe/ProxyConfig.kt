package com.tz.gg.pipe

/**
 * A listener of the app's stat events, added to [com.tz.gg.appproxy.StatsDispatcher].
 */
interface ProxyConfig {
    fun onEvent(eid: String, args: Map<String, String>)

    fun onPlainEvent(eid: String)
}
