package com.dn.cxs.evnonex.weather.work

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.dn.cxs.evnonex.base.client.WeatherApiHolder
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.base.proxy.DataStoreProvider
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** WorkManager keeps its instance for the whole JVM: forgotten, the app's next start sets up its own. */
fun forgetWorkManager() {
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
}

/** Harbin as the current city. */
fun harbin(): CityInfo = CityInfo().apply { name = "哈尔滨市"; lng = "126.53"; lat = "45.80" }.also { AppStore.saveCityInfo(it) }

/** Stores the server's weather of the city, as the fetch does. */
fun storeWeatherOf(city: CityInfo) {
    val api = WeatherApiHolder.weatherApi
    DataStoreProvider.getCurrentWeatherStore().save(api.getRealtime(city.lng, city.lat).blockingFirst().result!!.realtime!!)
    DataStoreProvider.getWeatherStore().save(api.getHourly(city.lng, city.lat).blockingFirst().result!!.hourly!!)
    DataStoreProvider.getForecastStore().save(api.getDaily(city.lng, city.lat).blockingFirst().result!!.daily!!)
}

/** Runs the main looper (where WorkManager starts its works) until the condition holds. */
fun awaitMain(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    fail("timed out: $what")
}
