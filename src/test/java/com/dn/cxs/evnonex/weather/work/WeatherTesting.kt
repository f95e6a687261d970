package com.dn.cxs.evnonex.weather.work

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.dn.cxs.evnonex.base.client.WeatherApiHolder
import com.dn.cxs.evnonex.base.network.entity.city.CityRegion
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.base.proxy.DataStoreProvider
import com.drakeet.multitype.MultiTypeAdapter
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

/** Waits for the list of regions to show the names, lays it out and clicks the row of [name]. */
fun clickRow(list: RecyclerView, names: List<String>, name: String) {
    val shown = { (list.adapter as MultiTypeAdapter).items.map { (it as CityRegion).name } }
    val end = System.currentTimeMillis() + 10_000
    while (shown() != names) {
        if (System.currentTimeMillis() > end) fail("the list shows ${shown()}")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 800)
    list.findViewHolderForAdapterPosition(names.indexOf(name))!!.itemView.performClick()
}
