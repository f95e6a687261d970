/*
 * Builds widget RemoteViews from the weather notification's stored data and schedules background
 * refreshes with WorkManager. getRemoteViews falls back to an empty ForecastItem when no data is
 * stored. enqueueUpdate queues one unique job named upt:widget and replaces any job already
 * queued.
 */
package com.dn.cxs.evnonex.weather.widget

import android.content.Context
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.weather.provider.WeatherNotification
import com.dn.vi.app.cm.logger.AppLogger
import com.evnonex.weather.widget.ForecastItem
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork
import java.util.concurrent.TimeUnit

class WidgetUpdater {

    private val notification: WeatherNotification

    init {
        notification = WeatherNotification()
    }

    /** The widget's views: the stored weather of the current city, as the notification shows it. */
    fun getRemoteViews(context: Context): RemoteViews? {
        // The Elvis fallback means buildRemoteViews always gets a non-null ForecastItem, even
        // before any data is saved.
        return notification.buildRemoteViews(notification.loadWeatherData() ?: ForecastItem(), null)
    }


    /**
     * Returns exactly what getRemoteViews returns.
     */
    fun getFallbackViews(context: Context): RemoteViews?{
        return getRemoteViews(context)
    }

    companion object {

        fun enqueueUpdate(context: Context, delaySeconds: Long) {
            val builder = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
            // A delay of zero or less adds no initial delay, so the work can run as soon as
            // WorkManager allows.
            if (delaySeconds > 0) {
                builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            }
            // With linear backoff, retries wait the minimum backoff multiplied by the attempt
            // count, e.g. 10s, 20s, 30s.
            builder
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    WorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS
                )
            builder.addTag("upt:widget")
            val wr = builder
                .build()
            // REPLACE cancels any queued or running work with this name. Calling with 60 and then
            // with 5 leaves only the 5-second request.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "upt:widget",
                    ExistingWorkPolicy.REPLACE,
                    wr
                )

            // The template just inserts the literal text widget.
            AppLogger.getLogger("upt:widget").info("enqueued ${"widget"} update [${delaySeconds}s]" )
        }

    }
}
