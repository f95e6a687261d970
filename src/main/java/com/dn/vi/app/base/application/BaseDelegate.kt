package com.dn.vi.app.base.application

import android.app.Application
import android.content.Context

/**
 * The part of the Application's start that an app fills in; [BaseApp] hands its life to it.
 */
abstract class BaseDelegate(private val application: Application) {

    fun getApplication(): Application = application

    open fun attachBaseContext(base: Context) {}

    open fun onCreate() {}

    open fun onTerminate() {}

    open fun onLowMemory() {}

    open fun onTrimMemory(level: Int) {}
}
