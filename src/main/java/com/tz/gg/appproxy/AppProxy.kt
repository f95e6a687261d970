package com.tz.gg.appproxy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import lib.appinfo.api.core.AppInfo

/**
 * The app proxy: started with the app's info and channel; keeps the channel it was last started with.
 */
object AppProxy {

    private const val PREFS = "app_proxy"
    private const val KEY_CHANNEL = "channel"

    val instance: AppProxy
        get() = this

    @Volatile
    var isInitialized = false

    @Volatile
    var isStateReady = false

    var channel: String = ""
        private set

    var appInfo: AppInfo? = null
        private set

    private var application: Application? = null

    fun startApp(application: Application, appInfo: AppInfo, channel: String) {
        this.application = application
        this.appInfo = appInfo
        this.channel = channel
        application.unregisterActivityLifecycleCallbacks(ProxyHelper.getInstance())
        application.registerActivityLifecycleCallbacks(ProxyHelper.getInstance())
        application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_CHANNEL, channel)
            .apply()
    }

    fun startAppWithCallback(application: Application, appInfo: AppInfo, channel: String) {
        startApp(application, appInfo, channel)
        appInfo.onAppCreate()
    }

    /** The channel the proxy was last started with ("" before the first start). */
    fun getStoredValue(): String {
        val context = application ?: ProxyController.getContext() ?: return ""
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CHANNEL, "").orEmpty()
    }

    /** Counts the app's activities that are alive. */
    class ProxyHelper private constructor() : Application.ActivityLifecycleCallbacks {

        @Volatile
        var activeCount = 0
            private set

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activeCount++
        }

        override fun onActivityDestroyed(activity: Activity) {
            activeCount--
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        companion object {
            private val INSTANCE by lazy { ProxyHelper() }

            fun getInstance(): ProxyHelper = INSTANCE
        }
    }

    /** Applies the user's privacy consent: the proxy is ready once it is given. */
    fun handleConsent() {
        ProxyController.setReady(ProxyController.isPrivacyAgreed())
    }
}
