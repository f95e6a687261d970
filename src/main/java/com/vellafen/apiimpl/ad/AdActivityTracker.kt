/*
 * Listens to activity lifecycle events through one lazily created instance. The first time a
 * Selectable activity resumes, it sets a flag and calls ConfigHelper.preloadAds. No callback here
 * clears the flag, so later resumes do nothing.
 */
package com.vellafen.apiimpl.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.security.decrypt.ByteDecoder
import com.vellafen.api.media.Selectable
import com.vellafen.apiimpl.ad.config.ConfigHelper
import java.util.concurrent.atomic.AtomicBoolean

class AdActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    private val resumed: AtomicBoolean = AtomicBoolean(false)

    companion object {
        val instance: AdActivityTracker by lazy { AdActivityTracker() }

        // Decodes a string once when the class loads; the result is unused.
        init {
            ByteDecoder.decode(byteArrayOf(), 2)
        }
    }

    /**
     * This is true once a Selectable activity has resumed since the instance was created.
     */
    fun isResumed(): Boolean {
        return resumed.get()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (!resumed.get()) {
            // A resumed activity that is not Selectable leaves the flag false, so a later
            // Selectable resume still triggers the preload.
            if (activity is Selectable) {
                resumed.set(true)
                ConfigHelper.preloadAds()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
