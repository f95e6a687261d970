package com.dn.cxs.evnonex.weather.ui.viewmodel

import com.dn.cxs.evnonex.base.client.WeatherApiHolder
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.weather.work.awaitMain
import com.dn.cxs.evnonex.weather.work.forgetWorkManager
import com.dn.cxs.evnonex.weather.work.harbin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.roundToInt

/** J10: the home's view model loads the current city's weather from the local server. */
@RunWith(RobolectricTestRunner::class)
class WeatherViewModelTest {

    @After
    fun forget() = forgetWorkManager()

    @Test
    fun theCurrentCitysWeatherIsWhatTheServerComputed() {
        harbin()
        val city = AppStore.locationCity().value!!.data!!
        val model = WeatherViewModel()
        model.realtimeWeather.observeForever { }
        model.weatherState().observeForever { }

        model.loadWeather(city)

        awaitMain("the weather") { model.weatherState().value!!.isSuccess() }
        val realtime = WeatherApiHolder.weatherApi.getRealtime(city.lng, city.lat).blockingFirst().result!!.realtime!!
        assertEquals(realtime.temperature.roundToInt(), model.realtimeWeather.value!!.temperature)
        model.dailyForecastData.observeForever { }
        assertEquals(15, model.dailyForecastData.value!!.size)
    }

    @Test
    fun aPlaceTheServerRefusesLeavesTheHomeWithoutWeather() {
        val model = WeatherViewModel()
        model.realtimeWeather.observeForever { }
        model.weatherState().observeForever { }
        model.currentWeatherData.observeForever { }

        model.loadWeather(CityInfo().apply { name = "nowhere"; lng = "east"; lat = "north" })

        awaitMain("the error") { model.weatherState().value!!.isFailed() }
        assertNull(model.realtimeWeather.value)
        assertNull(model.currentWeatherData.value)
    }
}
