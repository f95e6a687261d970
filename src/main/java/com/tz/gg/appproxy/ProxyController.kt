package com.tz.gg.appproxy

import android.content.Context
import android.content.pm.ApplicationInfo
import com.tz.gg.appproxy.settings.ProxySettings
import java.util.concurrent.Callable

/**
 * The proxy's context, privacy consent and ready state.
 */
object ProxyController {

    private var contextProvider: Callable<Context>? = null

    @Volatile
    private var privacyAgreed = false

    @Volatile
    private var ready = false

    fun setContextProvider(provider: Callable<Context>) {
        contextProvider = provider
    }

    fun getContext(): Context? = contextProvider?.call()

    fun setPrivacyAgreed(agreed: Boolean) {
        privacyAgreed = agreed
    }

    fun isPrivacyAgreed(): Boolean = privacyAgreed

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun isReady(): Boolean = ready

    /** The proxy's switches. */
    val proxyState: ProxySettings
        get() = ProxySettings.getInstance()

    /** The app proxy. */
    fun getAppProxy(): AppProxy = AppProxy.instance

    /** The news feed's debug option: on in a debuggable build. */
    fun newsOption(): Boolean = isDebug()

    /** The app is a debuggable build. */
    fun isDebug(): Boolean {
        val flags = getContext()?.applicationInfo?.flags ?: return false
        return flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
