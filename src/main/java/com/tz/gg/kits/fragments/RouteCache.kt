/*
 * Holds one global, mutable slot for a function that takes an Int and a RouteConfig and returns a
 * fragment or null.
 */
package com.tz.gg.kits.fragments

import androidx.fragment.app.Fragment
import com.tz.gg.appproxy.config.bean.AdConfig
import reactive.core.base.functions.PairFunction

object RouteCache {
    class RouteConfig(
        val config: AdConfig,
        val animated: Boolean,
        val keepAlive: Boolean
    ) {
        var loaded = false
    }

    var cache: PairFunction<Int, RouteConfig, Fragment?>? = null
}
