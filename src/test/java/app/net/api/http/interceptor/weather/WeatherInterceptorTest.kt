package app.net.api.http.interceptor.weather

import android.app.Application
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.ByteString.Companion.decodeBase64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The interceptor changes only the geo paths, by host: the map REST host gets its key, the API host a signed query. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherInterceptorTest {

    /** The URL that would leave the app; nothing is sent. */
    private fun sent(url: String): HttpUrl {
        var seen: HttpUrl? = null
        val client = OkHttpClient.Builder().addInterceptor(WeatherInterceptor()).addInterceptor { chain ->
            seen = chain.request().url
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return seen!!
    }

    @Test
    fun signsByHostAndLeavesOtherPathsAlone() {
        assertEquals(listOf("ip", "key"), sent("https://restapi.amap.com/v3/ip?ip=1").queryParameterNames.toList())

        val signed = sent("https://api.service.example/getAreaListBySearch/v1?name=abc")
        assertEquals(setOf("value"), signed.queryParameterNames)
        val text = signed.queryParameter("value")!!.decodeBase64()!!.utf8()
        assertTrue(text, text.contains("name=abc") && text.contains("platform=android"))

        // a path off the list, and a listed path on a host of no rule, go as they are
        val other = "https://api.service.example/cy/daily/v4?x=1&y=2"
        assertEquals(other.toHttpUrl(), sent(other))
        val geo = "https://geo-backend.example/getHotCitys/v1"
        assertEquals(geo.toHttpUrl(), sent(geo))
    }
}
