package com.tz.gg.appproxy

import android.content.Context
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
}
