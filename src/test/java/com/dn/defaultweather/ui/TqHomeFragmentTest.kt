package com.dn.defaultweather.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.container.ContainerFullActivity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dn.cxs.evnonex.base.client.WeatherApiHolder
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.network.repository.imp.WeatherRepositoryImp
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.weather.databinding.DetailLineBinding
import com.dn.cxs.evnonex.weather.ui.home.view.MenuItem
import com.dn.cxs.evnonex.weather.ui.home.view.forecast.DailyForecastAdapter
import com.dn.cxs.evnonex.weather.ui.home.view.fragment.Weather24HourFragment
import com.dn.cxs.evnonex.weather.ui.home.view.fragment.WeatherFuture15V2DayFragment
import com.dn.cxs.evnonex.weather.ui.home.view.fragment.WeatherLifeFragment
import com.dn.cxs.evnonex.weather.work.awaitMain
import com.dn.cxs.evnonex.weather.work.forgetWorkManager
import com.dn.cxs.evnonex.weather.work.harbin
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.openlib.startup.Router
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlin.math.roundToInt

/** J10–J13: the weather home and its cards, opened by its route after the app's start, against the local weather server. */
@RunWith(RobolectricTestRunner::class)
class TqHomeFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var page: ActivityController<ContainerFullActivity>? = null

    /** Opens /composeWeather/home/fragment in the app's route container and gives the home's content (the cards). */
    private fun openHome(): HomeContentFragment {
        Router.navigateWithArg(app, "/open/activity/container_full", "/composeWeather/home/fragment")
        page = Robolectric.buildActivity(ContainerFullActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val home = page!!.get().supportFragmentManager.findFragmentById(android.R.id.content) as TqHomeFragment
        return home.childFragmentManager.findFragmentByTag("ContentFragment") as HomeContentFragment
    }

    @Test
    fun theHomeShowsTheWeatherTheServerComputedForAPickedCity() {
        // as the picker stores it: adcode and name, no coordinates (the home geocodes it by name)
        AppStore.saveCityInfo(CityInfo().apply { name = "海棠区"; adCode = "460202" })
        val content = openHome()
        val now = card<DefaultTqRealItemFragment>(content).mBinding
        awaitMain("the current weather") { now.temperature.text.isNotEmpty() }
        assertEquals(1, content.requireParentFragment().childFragmentManager.fragments.count { it.tag == "tqHomeNewsLayout" })
        val at = runBlocking { WeatherRepositoryImp.getInstance().getGeoLocationById("海棠区").first() }.data!!.getLatLon()!!
        val realtime = WeatherApiHolder.weatherApi.getRealtime("${at.longitude}", "${at.latitude}").blockingFirst().result!!.realtime!!
        assertEquals("${realtime.temperature.roundToInt()}°", now.temperature.text.toString())
    }

    /** The card the home's content holds under its class name, once its view is there. */
    private inline fun <reified F : Fragment> card(content: HomeContentFragment): F {
        var card: F? = null
        awaitMain(F::class.java.simpleName) {
            card = content.childFragmentManager.findFragmentByTag(F::class.java.simpleName) as F?
            card?.view != null
        }
        return card!!
    }

    @Test
    fun theTwentyFourHourStripListsTheServersHours() {
        val city = harbin()
        val strip = card<Weather24HourFragment>(openHome()).mBinding.recyclerView
        val hourly = WeatherApiHolder.weatherApi.getHourly(city.lng, city.lat).blockingFirst().result!!.hourly!!
        awaitMain("the hours") { strip.adapter!!.itemCount == hourly.skycon!!.size }
    }

    @Test
    fun theFifteenDayListShowsTheServersHighsAndLows() {
        val city = harbin()
        val list = card<WeatherFuture15V2DayFragment>(openHome()).mBinding.recyclerView
        val daily = WeatherApiHolder.weatherApi.getDaily(city.lng, city.lat).blockingFirst().result!!.daily!!
        awaitMain("15 days") { list.adapter!!.itemCount == 15 }
        list.measure(exactly(1080), exactly(2000))
        list.layout(0, 0, 1080, 2000)
        val row = (list.findViewHolderForAdapterPosition(0) as BaseDataBindingHolder<DetailLineBinding>).dataBinding!!
        assertEquals("${daily.temperature!![0].max!!.roundToInt()}°", row.unitText.text.toString())
        assertEquals("${daily.temperature!![0].min!!.roundToInt()}°", row.labelText.text.toString())
        // the high curve spans the days' highs: the highest at its top, the lowest at its foot
        val highs = (list.adapter as DailyForecastAdapter).data.map { it.tempHighLv }
        assertEquals(row.topLine.height.toFloat(), row.topLine.yOf(highs.max()) + row.topLine.yOf(highs.min()), 0.01f)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun theLifeGridShowsTodaysSunriseFromTheServer() {
        val city = harbin()
        val grid = card<WeatherLifeFragment>(openHome()).mBinding.recyclerView.adapter as MultiTypeAdapter
        val daily = WeatherApiHolder.weatherApi.getDaily(city.lng, city.lat).blockingFirst().result!!.daily!!
        awaitMain("the sunrise") { (grid.items[2] as MenuItem).title == daily.astro!![0]!!.sunrise.time }
    }

    // the weather stays watched until the page is gone; WorkManager keeps its instance in the sandbox
    @After
    fun closePage() {
        page?.destroy()
        forgetWorkManager()
    }
}
