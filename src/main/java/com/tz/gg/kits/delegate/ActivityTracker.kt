/*
 * Tracks the app's activities through lifecycle callbacks once register has been called on the
 * Application. Created activities are held in a weak map until destroyed, and a start/stop counter
 * detects when the app goes to the background. finishActivities walks that map to close open
 * screens, optionally sparing ScaffoldActivity instances. The constructor is private, so the one
 * shared instance comes from the companion's lazy instance property.
 */
package com.tz.gg.kits.delegate

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import app.device.info.support.DeviceFeatures
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.logger.AppLogger
import com.dn.vi.app.scaffold.ScaffoldActivity
import java.util.WeakHashMap

@Suppress("MemberVisibilityCanBePrivate")
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
  /**
   * Each start adds one and each stop takes one away. For example, two started activities that are
   * both stopped take it from 2 to 0, which flags the background.
   */
  private var startedCount = 0
  private var inBackground = false

  @Volatile
  var enabled: Boolean = true

  /**
   * Weak keys let an activity that is destroyed but still referenced be collected instead of being
   * kept alive by this map. The value is the activity's simple class name.
   */
  private val activities = WeakHashMap<Activity, String>(16)

  /**
   * Computed once, on first access. It is true only when the device feature is reported and the
   * SDK is 27 or higher.
   */
  private val canUseNewApi: Lazy<Boolean> = lazy {
    DeviceFeatures.hasNewApiSupport() && Build.VERSION.SDK_INT >= 27
  }

  fun finishActivities(safePress: Boolean = false) {
    val activities = this.activities.keys
    val logger = AppLogger.getLogger(
      StringDecryptor.decrypt2(
        byteArrayOf(),
        108
      )
    )
    logger.debug("${StringDecryptor.decrypt2(byteArrayOf(), 211)}${activities.size}")
    if (activities.isEmpty()) {
      return
    }
    // Copied to a list so that finishing an activity, which can lead to removals from the map,
    // does not disturb the iteration.
    activities.toList().forEach {
      if (safePress && it is ScaffoldActivity) {
        AppLogger.getLogger(ByteDecoder.decode(byteArrayOf(), 66))
          .debug("${StringDecryptor.decrypt2(byteArrayOf(), 172)}$it")
      } else {
        AppLogger.getLogger(StringDecryptor.decrypt2(byteArrayOf(), 168))
          .info("${ByteDecoder.decode(byteArrayOf(), 142)}${it.javaClass.name}")
        it.finish()
        // Passing zero for both resources suppresses the closing animation.
        it.overridePendingTransition(0, 0)
      }
    }
    if (DeviceFeatures.shouldDelayFinish()) {
      AppLogger.getLogger(StringDecryptor.decrypt2(byteArrayOf(), 146))
        .debug(StringDecryptor.decrypt2(byteArrayOf(), 1))
      try {
        // Blocks the calling thread for 500 ms on devices flagged by shouldDelayFinish. An
        // interrupt just ends the wait early.
        Thread.sleep(500)
      } catch (ignored: InterruptedException) {
      }
    }
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    activities[activity] = activity.javaClass.simpleName
  }

  private fun logState() {
    AppLogger.getLogger(
      ByteDecoder.decode(
        byteArrayOf(),
        207
      )
    ).debug(StringDecryptor.decrypt2(byteArrayOf(), 112))
    AppLogger.getLogger(StringDecryptor.decrypt2(byteArrayOf(), 74))
      .debug(StringDecryptor.decrypt2(byteArrayOf(), 110) + enabled)
  }

  override fun onActivityDestroyed(activity: Activity) {
    activities.remove(activity)
  }

  override fun onActivityResumed(activity: Activity) {
    if (inBackground) {
      inBackground = false
    }
  }

  override fun onActivityStarted(activity: Activity) {
    startedCount++
  }

  override fun onActivityStopped(activity: Activity) {
    startedCount--
    if (!inBackground) {
      if (startedCount == 0) {
        inBackground = true
        logState()
      }
    }
  }

  fun register(application: Application) {
    // Removing first keeps repeated register calls from adding the callbacks twice, which would
    // double-count starts and stops.
    application.unregisterActivityLifecycleCallbacks(this)
    application.registerActivityLifecycleCallbacks(this)
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  companion object {
    private val instanceLazy: Lazy<ActivityTracker> = lazy { ActivityTracker() }
    init {
      // The decoded value is discarded.
      ByteDecoder.decode(byteArrayOf(), 169)
    }
    val instance: ActivityTracker
      get() = instanceLazy.value
  }
}
