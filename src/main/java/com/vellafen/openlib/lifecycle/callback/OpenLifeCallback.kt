package com.vellafen.openlib.lifecycle.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity lifecycle listener, registered with the app's ActivityCallbackDispatcher at start-up.
 */
class OpenLifeCallback private constructor() : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        private val instanceLazy = lazy { OpenLifeCallback() }

        @JvmStatic
        fun getInstance(): OpenLifeCallback = instanceLazy.value
    }
}
