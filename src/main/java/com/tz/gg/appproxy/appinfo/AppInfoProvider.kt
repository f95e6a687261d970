/*
 * Keeps one process-wide AppInfoProvider, built lazily on first access through instance or the
 * companion getProvider(). Callers may install their own AppInfo with setProvider. Until then,
 * getProvider() returns a built-in fallback.
 */
package com.tz.gg.appproxy.appinfo

import app.security.decrypt.StringDecryptor
import com.tz.gg.appproxy.appinfo.impl.AppInfoImpl
import lib.appinfo.api.core.AppInfo

class AppInfoProvider {

    companion object {
        private val providerLazy: Lazy<AppInfoProvider> =
            lazy { AppInfoProvider() }

        init {
            StringDecryptor.decrypt(byteArrayOf(), 50)
        }

        val instance: AppInfoProvider
            get() {
                return loadInstance()
            }

        fun getProvider(): AppInfoProvider = instance

        private fun loadInstance(): AppInfoProvider {
            return providerLazy.value
        }
    }

    private var provider: AppInfo? = null

    /**
     * Built only the first time getProvider() runs with no provider set, then reused on every
     * later fallback lookup.
     */
    private val fallbackLazy = lazy { AppInfoImpl() }

    fun setProvider(appInfo: AppInfo) {
        provider = appInfo
    }

    // Uses the built-in implementation until a provider has been set.
    fun getProvider(): AppInfo {
        return provider ?: getFallbackProvider()
    }


    private fun getFallbackProvider(): AppInfo {
        return fallbackLazy.value
    }
}
