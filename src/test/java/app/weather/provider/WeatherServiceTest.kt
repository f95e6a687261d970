package app.weather.provider

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.widget.FrameLayout
import android.widget.TextView
import com.dn.cxs.evnonex.base.client.WeatherApiHolder
import com.dn.cxs.evnonex.weather.work.awaitMain
import com.dn.cxs.evnonex.weather.work.harbin
import com.evnonex.weather.ResourceIdsSecondary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt

/** J21: the weather service in the foreground, its notification with the current city's weather from the server. */
@RunWith(RobolectricTestRunner::class)
class WeatherServiceTest {

    private fun textOf(notification: Notification?, id: Int): String? {
        val app = RuntimeEnvironment.getApplication()
        val view = notification?.contentView?.apply(app, FrameLayout(app)) ?: return null
        return view.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun theServiceGoesToTheForegroundFetchesAndItsNotificationShowsTheCitysTemperature() {
        val app = RuntimeEnvironment.getApplication()
        val city = harbin()
        assertNotNull(app.packageManager.getServiceInfo(ComponentName(app, WeatherService::class.java), 0))

        val service = Robolectric.buildService(WeatherService::class.java).create().startCommand(0, 1).get()

        // the service's start schedules the fetch from the server; once stored, the notification is posted again with it
        val expected = WeatherApiHolder.weatherApi.getRealtime(city.lng, city.lat).blockingFirst()
            .result!!.realtime!!.temperature.roundToInt().toString()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitMain("the notification with the temperature") {
            textOf(notifications.getNotification(23841), ResourceIdsSecondary.temperatureView) == expected
        }
        assertEquals("哈尔滨市", textOf(notifications.getNotification(23841), ResourceIdsSecondary.cityView))
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }
}
