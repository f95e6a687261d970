/*
 * Runs an Android started service that dispatches each start intent on its action. Three actions
 * only schedule background weather work through WeatherWorkScheduler on the IO dispatcher, and one
 * of them also shows a message on the main thread. Any other action, including a null one, updates
 * the weather notification and then reschedules fetch and notify work. A single
 * WeatherNotification instance builds every notification, and binding is not supported.
 */
package app.weather.provider

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import app.device.DeviceCompat
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.cxs.evnonex.weather.work.WeatherWorkScheduler
import com.mc.cpyr.lib_common.ui.show2
import com.dn.vi.app.cm.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherService : Service() {

    /**
     * Shared by every call of showWeatherNotification; it builds both the real notification and
     * the placeholder.
     */
    private val worker = WeatherNotification()

    companion object {
        @JvmStatic
        fun startService(context: Context) {
            val intent = Intent(context, WeatherService::class.java)
            try {
                // Wrapped so that a start the system refuses is only logged instead of propagating
                // to the caller.
                context.startService(intent)
            } catch (e: Exception) {
                Logger.logException(e, StringDecryptor.decrypt(byteArrayOf(), 24))
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Null means clients cannot bind, so the service is only driven through startService
        // intents.
        return null
    }

    /**
     * Returns early, leaving the foreground state unchanged, when updateNotification yields null.
     * Otherwise it either briefly runs a placeholder under id 23842 or keeps the built
     * notification in the foreground under id 23841. Any exception is logged and swallowed.
     */
    private suspend fun showWeatherNotification(extras: Bundle?) {
        try {
            val builtnotification = worker.updateNotification(extras) ?: return
            // On Android 8.x devices that need it, a placeholder is shown in the foreground and removed right away
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) && DeviceCompat.needsForegroundWorkaround()
            ) {
                val fgNotification = worker.createPlaceholderNotification(extras)
                this.startForeground(23842, fgNotification)
                this.stopForeground(true)
                Logger.log(ByteDecoder.decrypt(byteArrayOf(), 101))
            } else {
                this.startForeground(23841, builtnotification)
                Logger.log(ByteDecoder.decrypt(byteArrayOf(), 5))
            }
            Logger.log(StringDecryptor.decrypt(byteArrayOf(), 159) + builtnotification)
        } catch (e: Exception) {
            Logger.logException(e, StringDecryptor.decrypt(byteArrayOf(), 182))
        }
    }

    private fun refreshWeather(extras: Bundle?) {
        GlobalScope.launch {
            showWeatherNotification(extras)
            // The coroutine body runs in order, so this scheduling starts only after
            // showWeatherNotification returns. The Deferred is never awaited.
            async(Dispatchers.IO) {
                WeatherWorkScheduler.scheduleFetch(this@WeatherService, 0)
                // The notify delay is the value resolveInterval returns for 30, multiplied by 60.
                WeatherWorkScheduler.scheduleNotify(this@WeatherService, WeatherWorkScheduler.resolveInterval(30) * 60L)
            }
        }
    }

    private fun handleCommand(intent: Intent?, action: String?, extras: Bundle?) {
        Logger.log(StringDecryptor.decrypt(byteArrayOf(), 160) + action)
        extras?.let {
            val id = it.getInt(ByteDecoder.decrypt(byteArrayOf(), 205), 0)
            // A missing key yields the default 0, so only a nonzero id is logged.
            if (id != 0) {
                Logger.log(StringDecryptor.decrypt(byteArrayOf(), 152) + id + "]")
            }
        }
        // Branch keys are computed on each call and the first match wins. An unmatched or null
        // action falls through to the refresh.
        when (action) {
            ByteDecoder.decrypt(byteArrayOf(), 13) -> {
                GlobalScope.launch(Dispatchers.IO) {
                    WeatherWorkScheduler.scheduleNotify(this@WeatherService, 3)
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), 172) -> {
                GlobalScope.launch(Dispatchers.IO) {
                    WeatherWorkScheduler.scheduleUpdate(this@WeatherService, 2)
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), 58) -> {
                GlobalScope.launch(Dispatchers.IO) {
                    WeatherWorkScheduler.scheduleFetch(this@WeatherService, 0)
                    // Switches to the main thread for show2 only after the fetch has been
                    // scheduled.
                    withContext(Dispatchers.Main) {
                        show2(StringDecryptor.decrypt(byteArrayOf(), 140))
                    }
                }
            }
            else -> {
                refreshWeather(extras)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        val extras = intent?.extras
        handleCommand(intent, action, extras)
        // Returns the base Service result, so the restart behaviour is the framework default.
        return super.onStartCommand(intent, flags, startId)
    }
}
