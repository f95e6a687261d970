package com.dn.cxs.evnonex.weather.ui.viewmodel

import android.app.Application
import android.os.Looper
import com.dn.vi.app.base.context.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.GeoWeatherServer

/** J16: the drill-down from a city to its districts, through the geo API, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityInfoViewModelTest {

    @Before
    fun start() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        GeoWeatherServer.startShared()
    }

    @Test
    fun aChosenCityListsItsDistricts() {
        val model = CityInfoViewModel()
        model.loadSubCities("110100")
        val deadline = System.currentTimeMillis() + 10_000
        while (model.cityList.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val districts = model.cityList.value!!
        assertEquals(listOf("东城区", "朝阳区", "海淀区"), districts.map { it.name })
        assertEquals(setOf(3), districts.map { it.level }.toSet())
    }
}
