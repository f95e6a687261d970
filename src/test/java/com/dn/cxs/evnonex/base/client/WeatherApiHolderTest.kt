package com.dn.cxs.evnonex.base.client

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import stub.server.GeoWeatherServer

/** J18: the weather API, through WeatherApiHolder's client, against the local server (app.server). */
class WeatherApiHolderTest {

    @Before
    fun start() {
        GeoWeatherServer.startShared()
    }

    @Test
    fun theForecastIsForTheAskedLocation() {
        val api = WeatherApiHolder.weatherApi
        // x is the longitude, y the latitude: Harbin is colder than Sanya on every one of the 15 days
        val north = api.getDaily("126.53", "45.80").blockingFirst().result!!.daily!!
        val south = api.getDaily("109.51", "18.25").blockingFirst().result!!.daily!!
        assertEquals(15, north.temperature!!.size)
        for (i in 0 until 15) assertTrue(north.temperature!![i].max!! < south.temperature!![i].max!!)
        assertEquals(15, north.skycon20h32h!!.size)

        val now = api.getRealtime("126.53", "45.80").blockingFirst()
        assertEquals("ok", now.status)
        val today = north.temperature!![0]
        assertTrue(now.result!!.realtime!!.temperature in today.min!! - 0.1f..today.max!! + 0.1f)
        assertEquals(48, api.getHourly("126.53", "45.80").blockingFirst().result!!.hourly!!.temperature!!.size)
    }

    @Test
    fun aLocationThatIsNoNumberIsAnsweredWithAnError() {
        val e = runCatching { WeatherApiHolder.weatherApi.getMinutely("east", "45.80").blockingFirst() }.exceptionOrNull()
        assertEquals(400, (e as HttpException).code())
    }
}
