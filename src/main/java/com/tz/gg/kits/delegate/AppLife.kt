/*
 * Ties two jobs to activity lifecycle events. Each resume runs the config refresh task. Each
 * destroy that leaves the proxy helper's activeCount at zero runs the idle task. The idle task
 * calls Initializer.setup on a background coroutine and logs how long that call took.
 */
package com.tz.gg.kits.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.logger.AppLogger
import com.dn.vi.app.cm.logger.Initializer
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.RefreshTask
import com.tz.gg.pipe.ElapsedTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppLife : Application.ActivityLifecycleCallbacks {
  private val configTask = RefreshTask()
  private val idleTask = IdleTask()

  override fun onActivityDestroyed(activity: Activity) {
    if (AppProxy.ProxyHelper.getInstance().activeCount == 0) {
      idleTask.run()
    }
  }

  override fun onActivityResumed(activity: Activity) {
    runConfigTask()
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  fun runConfigTask() {
    configTask.run()
  }

  private class IdleTask : Runnable {
    private val timer = ElapsedTimer()

    override fun run() {
      // When the timer returns -1L, this run is skipped and no setup is launched.
      if (timer.elapsedSince(60000) == -1L) {
        return
      }
      // Using GlobalScope with the IO dispatcher keeps the setup off the main thread and not bound
      // to any activity's lifetime.
      GlobalScope.launch(context = Dispatchers.IO) {
        ByteDecoder.decode(byteArrayOf(), 21).let { tag ->
          val time = System.currentTimeMillis()
          Initializer().setup(
            AppContextHolder.getContext(),
            null
          )
          // The wall-clock milliseconds spent in setup, which go into the info log line.
          val took = System.currentTimeMillis() - time
          AppLogger.getLogger(StringDecryptor.decrypt2(byteArrayOf(), 101))
            .info("[$tag${StringDecryptor.decrypt2(byteArrayOf(), 181)}$took${StringDecryptor.decrypt2(byteArrayOf(), 8)}")
        }
      }
    }
  }
}
