/*
 * Lets listed activities appear over the lock screen by reacting to activity creation anywhere in
 * the app. Only onActivityCreated does work: it matches the new activity's class name against
 * lockScreenActivities, and the other callbacks are empty.
 */
package com.vellafen.apiimpl.news

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

internal class LockScreenCallbacks : Application.ActivityLifecycleCallbacks {

    // Class names of activities that may be shown over the lock screen
    private val lockScreenActivities = arrayListOf<String>()

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (lockScreenActivities.contains(activity.javaClass.name)) {
            // setShowWhenLocked exists only from API 27 (O_MR1), while the window flag below is
            // added on every version, so older devices still get the behaviour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity.setShowWhenLocked(true)
            }
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
    }
}
