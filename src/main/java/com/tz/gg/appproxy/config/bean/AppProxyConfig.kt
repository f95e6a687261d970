package com.tz.gg.appproxy.config.bean

/**
 * The "userInfo" section of the online config ([com.tz.gg.appproxy.config.AppConfig.userInfo]).
 */
class AppProxyConfig {
    /** How long the A/B match holds, in seconds ([com.tz.gg.appproxy.abmatch.ABMatchManager]). */
    var footer: String? = null
}
