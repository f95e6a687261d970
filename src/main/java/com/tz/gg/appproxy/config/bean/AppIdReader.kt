/*
 * Exposes only the app id of an AdConfig, with a null read as "".
 */
package com.tz.gg.appproxy.config.bean

class AppIdReader(private val adConfig: AdConfig) {

    val appId: String
        get() = adConfig.appId ?: ""
}
