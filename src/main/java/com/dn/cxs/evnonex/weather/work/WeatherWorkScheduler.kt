package com.dn.cxs.evnonex.weather.work

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dn.cxs.evnonex.base.client.WeatherApiHolder
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.base.proxy.DataStoreProvider
import com.dn.cxs.evnonex.weather.widget.WidgetUpdater
import com.mc.cpyr.mrhtq.work.DirectUpdateNotificationWork
import com.mc.cpyr.weather.model.work.NewDayAlertWork
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The weather's background work: fetching the current city's weather, refreshing the notification and the widgets,
 * and the daily new-day check. Delays are in seconds; a later request of a kind replaces the pending one.
 */
object WeatherWorkScheduler {

    /** Fetches the current city's weather into the stores; the widgets and the notification follow. */
    fun scheduleFetch(context: Context, delaySeconds: Long) = enqueue(context, "upt:fetch", FetchWork::class.java, delaySeconds)

    /** Refreshes the weather notification. */
    fun scheduleNotify(context: Context, delaySeconds: Long) =
        enqueue(context, "upt:notify", DirectUpdateNotificationWork::class.java, delaySeconds)

    /** Refreshes the widgets and the notification. */
    fun scheduleUpdate(context: Context, delaySeconds: Long) = WidgetUpdater.enqueueUpdate(context, delaySeconds)

    /** After the weather loaded: the widgets and the notification refresh, and the hourly new-day check stays scheduled. */
    fun schedule(context: Context, delaySeconds: Long) {
        scheduleUpdate(context, delaySeconds)
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "upt:newday", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(NewDayAlertWork::class.java, 1, TimeUnit.HOURS).build()
        )
    }

    /** The refresh interval in minutes. */
    fun resolveInterval(defaultMinutes: Int): Long = defaultMinutes.toLong()

    fun formatTime(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(calendar.time)

    private fun enqueue(context: Context, name: String, type: Class<out ListenableWorker>, delaySeconds: Long) {
        val builder = OneTimeWorkRequest.Builder(type)
        if (delaySeconds > 0) {
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        WorkManager.getInstance(context).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, builder.build())
    }

    /** Fetches the current city's weather from the weather service into the stores. */
    class FetchWork(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            val city = AppStore.getProvider().cityInfoHolder?.value
            if (city == null || !city.hasCoordinates()) {
                return Result.failure()
            }
            return try {
                val api = WeatherApiHolder.weatherApi
                api.getRealtime(city.lng, city.lat).blockingFirst().result?.realtime?.let {
                    DataStoreProvider.getCurrentWeatherStore().save(it)
                }
                api.getHourly(city.lng, city.lat).blockingFirst().result?.hourly?.let {
                    DataStoreProvider.getWeatherStore().save(it)
                }
                api.getDaily(city.lng, city.lat).blockingFirst().result?.daily?.let {
                    DataStoreProvider.getForecastStore().save(it)
                }
                scheduleUpdate(applicationContext, 0)
                Result.success()
            } catch (e: Exception) {
                Result.retry()
            }
        }
    }
}
