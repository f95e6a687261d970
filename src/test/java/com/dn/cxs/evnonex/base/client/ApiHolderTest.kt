package com.dn.cxs.evnonex.base.client

import android.app.Application
import com.dn.vi.app.base.context.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.dn.cxs.evnonex.base.network.repository.imp.WeatherRepositoryImp
import com.dn.vi.app.base.data.ValueHolder
import kotlinx.coroutines.flow.first
import stub.server.GeoWeatherServer

/** J17: the geo API, through ApiHolder's client, against the local server (app.server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiHolderTest {

    @Before
    fun start() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        GeoWeatherServer.startShared()
    }

    @Test
    fun searchFindsACityAndTheIpAndACoordinateGiveTheirCities() = runBlocking {
        val geoApi = ApiHolder.instance.geoApi
        val hits = geoApi.getAreaListBySearch("天河").data!!
        assertEquals(listOf("440106"), hits.map { it.adCode })
        assertEquals("广东省 广州市 天河区", hits[0].fullName)
        assertEquals(3, hits[0].level)

        val ip = geoApi.getIpAddress()
        assertTrue(ip.isSuccess)
        val city = ip.data!!
        val point = city.getIpLocation()!!
        // the district nearest to the IP's city lies in that city
        val regeo = geoApi.getGeoAddressByLocation("${point.longitude},${point.latitude}").data!!
        assertEquals("10000", regeo.infocode)
        assertEquals(city.city, regeo.regeocode!!.addressComponent!!.city)

        // a province's id lists its cities
        assertEquals(listOf("广州市", "深圳市"), geoApi.getAreaListById("440000").data!!.map { it.name })
    }

    @Test
    fun anErrorAnswerReachesTheRepositoryAsAnError() = runBlocking {
        val repository = WeatherRepositoryImp.getInstance()
        val error = repository.getGeoLocationById("999999").first()
        assertEquals("数据异常,稍后再试", (error as ValueHolder.Error).message)
        val found = repository.getGeoLocationById("440106").first()
        assertEquals("天河区", found.data!!.district)
        assertEquals(113.36, found.data!!.getLatLon()!!.longitude, 1e-9)
    }
}
