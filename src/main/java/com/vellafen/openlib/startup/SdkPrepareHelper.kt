/*
 * Runs startup preparation once, with a single shared instance. prepare stores a callback, loads
 * the cached online config and calls doInit straight away. If the data isn't ready, it observes
 * the ad cache list and the online config update time, each tied to the activity's lifecycle. It
 * also starts a timer that forces success after delayMillis. The first successful doInit records
 * the time, sends true to the callback, clears it and cancels the timer.
 */
package com.vellafen.openlib.startup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.api.media.Consumer
import com.vellafen.baselib.util.NetworkUtils
import com.vellafen.openlib.crash.LogHelper
import com.vellafen.openlib.data.prefs.AppPrefs
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.OnlineConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SdkPrepareHelper private constructor() {
   /**
    * Set by prepare and cleared after the first success, so later doInit calls don't notify again.
    */
   private var resultCallback: Consumer<Boolean?>? = null
   private var initJob: Job? = null

   /**
    * Succeeds when force is true or isTimestampValid passes; otherwise it returns false and
    * changes nothing.
    */
   private fun doInit(reason: String, force: Boolean = false): Boolean {
      LogHelper.logInfo(ByteDecoder.decode(byteArrayOf(), 98), ByteDecoder.decode(byteArrayOf(), 220) + reason + StringDecryptor.decrypt(byteArrayOf(), 57) + force)
      if (force || this.isTimestampValid()) {
         LogHelper.logInfo(StringDecryptor.decrypt(byteArrayOf(), 63), StringDecryptor.decrypt(byteArrayOf(), 98))
         AppPrefs.getInstance().setLastPrepareTime(System.currentTimeMillis())
         this.resultCallback?.accept(true)
         this.resultCallback = null
         initJob?.cancel()
         this.initJob = null
         return true
      } else {
         return false
      }
   }

   /**
    * Returns true only when the ad cache list holds a value and the update time is non-null and at
    * least zero; otherwise it logs and returns false.
    */
   private fun isTimestampValid(): Boolean {
      if (AdCacheManager.instance.getItemListLiveData().value == null) {
         LogHelper.logInfo(ByteDecoder.decode(byteArrayOf(), 55), ByteDecoder.decode(byteArrayOf(), 33))
      } else {
         val lastUpdateTime = OnlineConfig.lastUpdateTime.value
         if (lastUpdateTime != null && lastUpdateTime as Long >= 0) {
            return true
         }

         LogHelper.logInfo(
            ByteDecoder.decode(byteArrayOf(), 216),
            StringDecryptor.decrypt(byteArrayOf(), 210) + lastUpdateTime + StringDecryptor.decrypt(byteArrayOf(), 182)
         )
      }

      return false
   }

   fun prepare(activity: FragmentActivity, callback: Consumer<Boolean?>) {
      resultCallback = callback
      OnlineConfig.loadCache()
      // When ready at once, the callback fires here and no observers or timer are set up.
      if (!doInit(StringDecryptor.decrypt(byteArrayOf(), 137))) {
         AdCacheManager.instance.getItemListLiveData().observe(activity) { notNull ->
            if (notNull != null) {
               doInit(ByteDecoder.decode(byteArrayOf(), 123))
            }
         }
         OnlineConfig.lastUpdateTime.observe(activity) {
            doInit(StringDecryptor.decrypt(byteArrayOf(), 182))
         }
         // The timeout makes sure the callback still gets true even if neither source becomes
         // ready.
         initJob = activity.lifecycleScope.launch {
            val timeoutMillis = delayMillis
            LogHelper.logInfo(StringDecryptor.decrypt(byteArrayOf(), 212), ByteDecoder.decode(byteArrayOf(), 150) + timeoutMillis)
            delay(timeoutMillis)
            doInit(StringDecryptor.decrypt(byteArrayOf(), 1), true)
         }
         StringDecryptor.decrypt(byteArrayOf(), 49)
         AppProxy.runPendingStart()
      }
   }

   /**
    * Returns 0 ms with no network, so the timer fires at once. Otherwise it returns 10000 ms if
    * the stored prepare time is below 1000 (for example 0), else 3000 ms.
    */
   val delayMillis: Long
      get() {
         if (!NetworkUtils.isConnected()) {
            return 0L
         } else {
            return if (AppPrefs.getInstance().getLastPrepareTime() < 1000L) 10000L else 3000L
         }
      }

   companion object {
      /**
       * Created on first access of instance; the private constructor prevents other instances.
       */
      private val lazyInstance by lazy { SdkPrepareHelper() }

      init {
         StringDecryptor.decrypt(byteArrayOf(), 135)
      }

      val instance: SdkPrepareHelper
         get() = lazyInstance
   }
}
