package app.weather.provider

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dn.cxs.evnonex.base.proxy.DataStoreProvider
import com.dn.cxs.evnonex.weather.widget.WidgetUpdater
import com.dn.cxs.evnonex.weather.work.WeatherWorkScheduler
import com.dn.cxs.evnonex.weather.work.awaitMain
import com.dn.cxs.evnonex.weather.work.forgetWorkManager
import com.dn.cxs.evnonex.weather.work.harbin
import com.dn.cxs.evnonex.weather.work.storeWeatherOf
import com.evnonex.weather.ResourceIdsBatchC
import com.evnonex.weather.ResourceIdsSecondary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt

/** J22/J23: the widgets show the stored weather; the update work refreshes them and schedules the next run. */
@RunWith(RobolectricTestRunner::class)
class WeatherWidgetProviderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    private fun textOf(widgetId: Int, viewId: Int): String =
        widgets.getViewFor(widgetId).findViewById<TextView>(viewId).text.toString()

    @After
    fun forget() = forgetWorkManager()

    @Test
    fun bothWidgetsShowTheStoredWeatherOfTheCurrentCity() {
        storeWeatherOf(harbin())
        val temperature = DataStoreProvider.getCurrentWeatherStore().holder!!.value!!.temperature.roundToInt().toString()
        val today = DataStoreProvider.getForecastStore().holder!!.value!!.temperature!![0]

        for (provider in listOf(WeatherWidgetProvider::class.java, WeatherWidgetLiteProvider::class.java)) {
            assertEquals(1, app.packageManager.queryBroadcastReceivers(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(app, provider)), 0).size)
            val id = widgets.createWidget(provider, ResourceIdsBatchC.widgetLayout)
            assertEquals("哈尔滨市", textOf(id, ResourceIdsSecondary.cityView))
            assertEquals(temperature, textOf(id, ResourceIdsSecondary.temperatureView))
            assertEquals("${today.min!!.roundToInt()}~${today.max!!.roundToInt()}", textOf(id, ResourceIdsSecondary.rangeView))
        }
    }

    @Test
    fun theUpdateWorkRefreshesTheWidgetsAndTheNotificationThenSchedulesItsNextRun() {
        val id = widgets.createWidget(WeatherWidgetProvider::class.java, ResourceIdsBatchC.widgetLayout)
        assertEquals("", textOf(id, ResourceIdsSecondary.temperatureView))
        storeWeatherOf(harbin())
        val temperature = DataStoreProvider.getCurrentWeatherStore().holder!!.value!!.temperature.roundToInt().toString()

        WidgetUpdater.enqueueUpdate(app, 0)
        awaitMain("the widget update") { textOf(id, ResourceIdsSecondary.temperatureView) == temperature }
        // the notification came with it, and the next run waits an hour
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertTrue(shadowOf(notifications).getNotification(23841) != null)
        awaitMain("the next run") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("upt:widget").get().any { it.state == WorkInfo.State.ENQUEUED }
        }

        // the notification alone, on its schedule
        notifications.cancelAll()
        WeatherWorkScheduler.scheduleNotify(app, 0)
        awaitMain("the notification") {
            shadowOf(notifications).getNotification(23841) != null
        }
    }
}
