package com.tz.gg.appproxy.config.bean

/**
 * The "userInfo" section of the online config ([com.tz.gg.appproxy.config.AppConfig.userInfo]).
 */
class AppProxyConfig
