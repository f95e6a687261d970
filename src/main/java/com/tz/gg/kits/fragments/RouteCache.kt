package com.tz.gg.kits.fragments

import androidx.fragment.app.Fragment
import com.tz.gg.appproxy.config.bean.AdConfig
import io.reactivex.rxjava3.functions.BiFunction

object RouteCache {
    class RouteConfig(
        val config: AdConfig,
        val animated: Boolean,
        val keepAlive: Boolean
    ) {
        var loaded = false
    }

    var cache: BiFunction<Int, RouteConfig, Fragment>? = null
}
