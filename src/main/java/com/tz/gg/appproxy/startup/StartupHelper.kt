package com.tz.gg.appproxy.startup

import android.app.Application
import com.tz.gg.appproxy.ProxyController

/**
 * Starts the proxy's start-up module: it works with the application from then on.
 */
object StartupHelper {

    @Volatile
    var startTime = 0L
        private set

    fun start(application: Application) {
        if (ProxyController.getContext() == null) {
            ProxyController.setContextProvider { application }
        }
        startTime = System.currentTimeMillis()
    }
}
