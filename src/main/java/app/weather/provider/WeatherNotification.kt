/*
 * Builds and posts an ongoing-style weather notification with a custom layout, plus a plain
 * placeholder notification that shows only the app name. updateNotification reads cached weather
 * through loadWeatherData on the IO dispatcher, then passes the result to buildRemoteViews to fill
 * the layout. It sets up the notification channel and posts under id 23_841, so each call replaces
 * the previous notification. loadWeatherData merges three data stores into one ForecastItem and
 * stops early at the first missing store. The shared dateFormat is locked on each use because
 * calls may run on different threads.
 */
package app.weather.provider

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.base.proxy.DataStoreProvider
import com.evnonex.weather.ResourceIdsBatchC
import com.evnonex.weather.ResourceIdsPrimary
import com.evnonex.weather.ResourceIdsSecondary
import com.evnonex.weather.widget.ForecastItem
import com.evnonex.weather.widget.WeatherFormatter
import com.evnonex.weather.widget.WidgetWeatherMapper
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.appproxy.AppProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

class WeatherNotification {

    /**
     * SimpleDateFormat holds mutable state, so buildRemoteViews formats with this instance only
     * inside synchronized(dateFormat).
     */
    private val dateFormat = SimpleDateFormat(ByteDecoder.decode(byteArrayOf(), 233) )
    private val widgetMapper = WidgetWeatherMapper()

    suspend fun updateNotification(extras: Bundle?): Notification {
        // If no cached weather exists, the default ForecastItem is used, so a notification is
        // still built and posted.
        val forecast = withContext(Dispatchers.IO) { loadWeatherData() } ?: ForecastItem()
        val manager = NotificationManagerCompat.from(getContext())

        // An empty weatherCode skips the sky-code lookup and uses the default icon instead.
        val smallIconRes = forecast.weatherCode.takeIf { it.isNotEmpty() }?.let {
            WeatherFormatter.skyCodeToIconRes(it.toString())
        } ?: ResourceIdsPrimary.defaultIcon

        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity context. CLEAR_TOP
        // reuses an existing instance of the activity instead of stacking a new one.
        val launchIntent = Intent("${getContext().packageName}${ByteDecoder.decode(byteArrayOf(), 119)}").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent that has the same
        // request code. Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE to be set.
        val pendingIntent = PendingIntent.getActivity(
            getContext(),
            23_841,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The notification is ongoing only while AppProxy.isStateReady is false, so it cannot be
        // swiped away until that state is ready.
        val builder = NotificationCompat.Builder(getContext(), ByteDecoder.decode(byteArrayOf(), 254))
            .setCustomContentView(buildRemoteViews(forecast, extras))
            .setChannelId(StringDecryptor.decrypt2(byteArrayOf(), 187))
            .setSmallIcon(smallIconRes)
            .setOngoing(!AppProxy.isStateReady)
            .setContentIntent(pendingIntent)
            .setAutoCancel(false)

        // The notification is built before the channel is checked. This works because the channel
        // only has to exist when notify runs.
        val notification = builder.build()

        // Drop the outdated channel, then create the current one if it is missing
        val existingChannel = manager.getNotificationChannel(ByteDecoder.decode(byteArrayOf(), 156))
        if (existingChannel != null) {
            manager.deleteNotificationChannel(ByteDecoder.decode(byteArrayOf(), 76))
        }

        val channel = manager.getNotificationChannel(ByteDecoder.decode(byteArrayOf(), 199))
        // NotificationChannel exists only on API 26 and later. Setting the sound to null keeps the
        // high-importance channel silent.
        if (channel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                StringDecryptor.decrypt2(byteArrayOf(), 107),
                ByteDecoder.decode(byteArrayOf(), 231),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setSound(null, null)
                manager.createNotificationChannel(this)
            }
        }
        // Reusing id 23_841 on every call replaces the posted notification instead of adding
        // another one.
        manager.notify(23_841, notification)
        Logger.log(StringDecryptor.decrypt2(byteArrayOf(), 231) )
        return notification
    }

    /**
     * Has no custom view and no weather data. Both the title and the text are the app name, or an
     * empty string when appInfo is null.
     */
    suspend fun createPlaceholderNotification(extras: Bundle?): Notification {
        NotificationManagerCompat.from(getContext())
        val builder = NotificationCompat.Builder(getContext(), ByteDecoder.decode(byteArrayOf(), 31))
            .setChannelId(ByteDecoder.decode(byteArrayOf(), 254))
            .apply {
                val appProxy = AppProxy
                setContentTitle(appProxy.appInfo?.appName.orEmpty())
                setContentText(appProxy.appInfo?.appName.orEmpty())
            }
            .setSmallIcon(ResourceIdsPrimary.placeholderIcon)
            .setOngoing(false)
            .setAutoCancel(false)

        return builder.build()
    }

    /**
     * Only the current weather is required. If the hourly store is empty, the result has no
     * summary text and no range. If the daily store is empty, only the range is missing.
     */
    fun loadWeatherData(): ForecastItem? {
        val currentWeather = DataStoreProvider.getCurrentWeatherStore().holder.let {
            if (it != null && it.hasValue()) it.value!! else null
        } ?: return null
        val summary = widgetMapper.toCurrentWeather(currentWeather)

        val weatherData = DataStoreProvider.getWeatherStore().holder.let {
            if (it != null && it.hasValue()) it.value!! else null
        } ?: return summary
        summary.summary = widgetMapper.buildHourlyBundle(weatherData).getSummary()

        val forecastData = DataStoreProvider.getForecastStore().holder.let {
            if (it != null && it.hasValue()) it.value!! else null
        } ?: return summary
        // The first daily item supplies today's low and high temperatures. An empty list leaves
        // both fields unchanged.
        widgetMapper.buildDailyBundle(forecastData).items?.firstOrNull()?.let {
            summary.tempLowText = it.tempLowText
            summary.tempHighText = it.tempHighText
        }

        return summary
    }

    /**
     * cityName is null when there is no holder, and a fixed decoded string when the holder has no
     * value yet. It is ignored whenever AppProxy.isStateReady is true, because the app name is
     * shown instead.
     */
    fun buildRemoteViews(forecast: ForecastItem, extras: Bundle?): RemoteViews {
        val cityName = AppStore.Companion.getProvider().cityInfoHolder.let {
            if (it != null) {
                if (it.hasValue()) it.value!!.getShowLocationName() else StringDecryptor.decrypt2(byteArrayOf(), 231)
            } else {
                null
            }
        }

        // A null or empty summary is replaced by a decoded default string.
        val summary = forecast.summary?.takeIf { it.isNotEmpty() } ?: ByteDecoder.decode(byteArrayOf(), 19)
        val background = WeatherFormatter.skyCodeToBackgroundRes(forecast.weatherCode)

        val views = RemoteViews(getContext().packageName, ResourceIdsBatchC.widgetLayout).apply {
            setImageViewResource(ResourceIdsSecondary.backgroundView, background)

            val appProxy = AppProxy
            val locationText = if (appProxy.isStateReady) appProxy.appInfo?.appName else cityName
            setTextViewText(ResourceIdsSecondary.cityView, locationText)

            setTextViewText(ResourceIdsSecondary.temperatureView, forecast.temperatureText)
            setTextViewText(ResourceIdsSecondary.summaryView, summary)

            val timestamp = synchronized(dateFormat) { dateFormat.format(Date()) }
            val suffix = extras?.getString(ByteDecoder.decode(byteArrayOf(), 64))

            // Without a suffix extra, a fixed tail is appended to the timestamp. Otherwise the
            // suffix is added after a decoded separator and closed with a literal ")".
            if (suffix.isNullOrEmpty()) {
                setTextViewText( ResourceIdsSecondary.timeView, timestamp+ByteDecoder.decode(byteArrayOf(), 13))
            } else {
                setTextViewText( ResourceIdsSecondary.timeView, timestamp+ByteDecoder.decode(byteArrayOf(), 252) + suffix + ")"
                )
            }

            setTextViewText(ResourceIdsSecondary.detailView, forecast.detail)
            // Low and high are joined with a tilde, so "12°" and "20°" give "12°~20°".
            setTextViewText( ResourceIdsSecondary.rangeView, "${forecast.tempLowText}~${forecast.tempHighText}")
        }

        return views
    }

    class EmptyHolder

    companion object {
        /**
         * The context is fetched from the holder on every call instead of being stored in this
         * class.
         */
        private fun getContext(): Context = AppContext.getContext()

        // Decoded on class init; the results are not used
        init {
            ByteDecoder.decode(byteArrayOf(), 102)
            StringDecryptor.decrypt2(byteArrayOf(), 8)
        }
    }

}
