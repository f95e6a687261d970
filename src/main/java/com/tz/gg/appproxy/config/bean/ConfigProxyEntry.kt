package com.tz.gg.appproxy.config.bean

/**
 * One entry of the online config's item list ([ItemsBean.items]).
 */
class ConfigProxyEntry
