package net.ip

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.dn.cxs.evnonex.weather.work.awaitMain
import java.net.URL

/** The IP location after the app's start: init asks the IP host (the local server under app.server) and keeps city and country. */
@RunWith(RobolectricTestRunner::class)
class IpLocatorTest {

    @Test
    fun initKeepsTheCityAndCountryTheServerNamesForThisAddress() {
        val locator = IpLocator.getInstance()
        locator.init()
        awaitMain("the city") { locator.city.isNotEmpty() }
        val answer = JsonParser.parseString(URL(System.getProperty("app.server") + "/getIp").readText()).asJsonObject
        assertEquals(answer["city"].asString, locator.city)
        assertEquals("中国", locator.country)
        // the address's key is a hidden name: the address is not kept
        assertEquals("", locator.ip)
    }
}
