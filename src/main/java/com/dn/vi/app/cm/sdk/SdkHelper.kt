package com.dn.vi.app.cm.sdk

import android.app.Application

/**
 * Holds the application for the SDKs and whether they may run.
 */
object SdkHelper {

    @Volatile
    var ready = false

    var application: Application? = null
        private set

    fun setup(application: Application) {
        this.application = application
    }
}
