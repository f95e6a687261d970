package com.mc.cpyr.mrhtq.ui.future

import android.widget.TextView
import app.container.ContainerFullActivity
import com.dn.cxs.evnonex.base.client.WeatherApiHolder
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.weather.work.awaitMain
import com.dn.cxs.evnonex.weather.work.forgetWorkManager
import com.dn.vi.app.base.data.ValueHolder
import com.mc.cpyr.weather.bigFont.databinding.FragmentFuture15DayWeatherBinding
import com.mc.cpyr.weather.model.data.repository.WeatherRepository
import com.mc.tts.widget.WidgetData
import com.vellafen.openlib.startup.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt

/** J19: the big-font 15-day page, opened by its route after the app's start, against the local weather server. */
@RunWith(RobolectricTestRunner::class)
class Future15DayWeatherFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var page: ActivityController<ContainerFullActivity>? = null

    /** Opens /weather/future/fragment in the app's route container, as Router.navigateWithArg hands a page route over. */
    private fun openPage(city: CityInfo): FragmentFuture15DayWeatherBinding {
        AppStore.saveCityInfo(city)
        Router.navigateWithArg(app, "/open/activity/container_full", "/weather/future/fragment")
        page = Robolectric.buildActivity(ContainerFullActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val fragment = page!!.get().supportFragmentManager.findFragmentById(android.R.id.content)
        return (fragment as Future15DayWeatherFragment).binding
    }

    @Test
    fun thePageListsTheFifteenDaysTheServerComputedForTheCurrentCity() {
        val city = CityInfo().apply { name = "广州市"; adCode = "440100"; lng = "113.26"; lat = "23.13" }
        val binding = openPage(city)
        awaitMain("15 days") { binding.recyclerView.adapter?.itemCount == 15 }
        val daily = WeatherApiHolder.weatherApi.getDaily("113.26", "23.13").blockingFirst().result!!.daily!!
        assertEquals(city.getShowLocationName(), binding.locationText.text.toString())
        binding.recyclerView.measure(0, 0)
        binding.recyclerView.layout(0, 0, 1080, 10000)
        val rows = (0 until 15).map { (binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text }
        rows.forEachIndexed { i, row ->
            val sky = daily.skycon!![i]
            val t = daily.temperature!![i]
            assertEquals("${sky.datetime.take(10)} ${sky.value} ${t.min!!.roundToInt()}~${t.max!!.roundToInt()}°", row)
        }
        // widget data with no widget setup yet gets the default, empty setup
        val model = (page!!.get().supportFragmentManager.findFragmentById(android.R.id.content) as Future15DayWeatherFragment).viewModel
        model.widgetData.value = WidgetData()
        assertEquals(emptyList<Any>(), model.widgetConfig.value!!.firstItems)
    }

    @Test
    fun aLocationTheServerRefusesShowsTheErrorWeather() {
        // the server answers 400 to a coordinate that is no number: the page binds the error weather, no days
        val binding = openPage(CityInfo().apply { name = "east"; lng = "east"; lat = "north" })
        awaitMain("error") { WeatherRepository.getWeatherLiveData().value is ValueHolder.Error && binding.weather != null }
        assertEquals("", binding.weather!!.locationName)
        assertEquals(0, binding.recyclerView.adapter!!.itemCount)
    }

    // the weather stays watched until the page is gone; WorkManager keeps its instance in the sandbox
    @After
    fun closePage() {
        page?.destroy()
        forgetWorkManager()
    }
}
