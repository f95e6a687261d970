package com.tz.gg.appproxy.settings

/**
 * The proxy's switches.
 */
class ProxySettings private constructor() {

    @Volatile
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    companion object {
        private val INSTANCE by lazy { ProxySettings() }

        fun getInstance(): ProxySettings = INSTANCE
    }
}
