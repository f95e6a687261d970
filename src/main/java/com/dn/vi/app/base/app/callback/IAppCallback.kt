package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * A hook into the Application's life, listed in the manifest (meta-data whose value is "IAppCallback")
 * and called by BaseApp in the order of [getPriority], highest first.
 */
interface IAppCallback {

    fun getPriority(): Int = 0

    /** The base context is attached. */
    fun attach(application: Application, context: Context) = attachBaseContext(application, context)

    fun attachBaseContext(application: Application, context: Context) {}

    fun onCreate(application: Application)

    /** The app's first activity has started. */
    fun onForeground(application: Application) {}

    fun onTerminate(application: Application) {}

    fun onLowMemory(application: Application) {}

    fun onTrimMemory(application: Application, level: Int) {}
}
