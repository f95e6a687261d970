package com.vellafen.api.ad.cache

import com.tz.gg.appproxy.AppProxy
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.media.Predicate

/**
 * The ad settings shared by the ad loaders: the filters that stop an ad from loading.
 */
class ConfigHolder private constructor() {

    // An ad is not loaded when any of these answers true for it.
    val loadFilters = mutableListOf<Predicate<AdItem, Boolean>>()

    fun removeIf(filter: Predicate<AdItem, Boolean>): ConfigHolder {
        loadFilters.add(filter)
        return this
    }

    // The app proxy the platform SDK was set up with.
    var appProxy: AppProxy? = null
        private set

    fun setAppProxy(proxy: AppProxy): ConfigHolder {
        appProxy = proxy
        return this
    }

    companion object {

        private val instanceLazy = lazy { ConfigHolder() }

        val instance: ConfigHolder
            get() = instanceLazy.value

        @JvmStatic
        fun instance(): ConfigHolder = instanceLazy.value
    }
}
