package com.evnonex.weather.widget

import com.dn.cxs.evnonex.base.client.WeatherApiHolder
import com.dn.cxs.evnonex.base.network.entity.weather.CurrentWeather
import com.evnonex.weather.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import kotlin.math.roundToInt

/** J25: the server's sky codes and values as texts and icons. */
class WidgetWeatherMapperTest {

    @Test
    fun eachSkyCodeHasTheIconAndBackgroundOfItsKindAndAnUnknownOneThePlainOnes() {
        val kinds = mapOf(
            "CLEAR_DAY" to R.drawable.ic_sky_clear, "CLEAR_NIGHT" to R.drawable.ic_sky_night,
            "PARTLY_CLOUDY_DAY" to R.drawable.ic_sky_cloudy, "PARTLY_CLOUDY_NIGHT" to R.drawable.ic_sky_cloudy,
            "CLOUDY" to R.drawable.ic_sky_cloudy, "LIGHT_RAIN" to R.drawable.ic_sky_rain, "STORM_RAIN" to R.drawable.ic_sky_rain,
            "HEAVY_SNOW" to R.drawable.ic_sky_snow, "LIGHT_HAZE" to R.drawable.ic_sky_haze, "FOG" to R.drawable.ic_sky_haze,
            "DUST" to R.drawable.ic_sky_haze, "SAND" to R.drawable.ic_sky_haze, "WIND" to R.drawable.ic_sky_wind,
            "" to R.drawable.ic_sky_unknown, "null" to R.drawable.ic_sky_unknown, "RAINBOW" to R.drawable.ic_sky_unknown
        )
        for ((code, icon) in kinds) {
            assertEquals(code, icon, WeatherFormatter.skyCodeToIconRes(code))
        }
        assertEquals(R.drawable.bg_sky_rain, WeatherFormatter.skyCodeToBackgroundRes("MODERATE_RAIN"))
        assertEquals(R.drawable.bg_sky_unknown, WeatherFormatter.skyCodeToBackgroundRes(""))
    }

    @Test
    fun theCurrentWeatherReadsAsTextsAndMissingValuesKeepTheirDefaults() {
        val raw = Gson().fromJson(
            """{"temperature":-3.5,"humidity":0.634,"pressure":101325,"skycon":"LIGHT_SNOW",
               "wind":{"speed":9.0,"direction":100},"life_index":{"ultraviolet":{"index":4}}}""",
            CurrentWeather::class.java
        )
        val item = WidgetWeatherMapper().toCurrentWeather(raw)
        assertEquals("-3", item.temperatureText)
        assertEquals("63%", item.humidityText)
        assertEquals("101.3kPa", item.pressureText)
        assertEquals("东风", item.windDirection)
        assertEquals("劲风", item.windForce)
        assertEquals("强", item.ultravioletText)
        // no air quality: AQI 0, read as the best level
        assertEquals(0, item.aqi)
        assertEquals("优", item.aqiLabel)
        assertEquals("--", WeatherFormatter.getUltravioletLevel(0))
    }

    @Test
    fun theDailyForecastOfTheServerGivesOneDayPerEntryLabelledFromToday() {
        val daily = WeatherApiHolder.weatherApi.getDaily("126.53", "45.80").blockingFirst().result!!.daily!!
        val days = WidgetWeatherMapper().toDailyList(daily)
        assertEquals(15, days.size)
        assertEquals(daily.temperature!![0].max!!.roundToInt().toString(), days[0].temperatureHigh)
        assertEquals(daily.skycon20h32h!![1].value, days[1].weatherCodeNight)

        val bundle = WidgetWeatherMapper().buildDailyBundle(daily)
        assertEquals(listOf("今天", "明天", "后天"), bundle.items!!.take(3).map { it.dayLabel })
        assertEquals(15, bundle.nightItems!!.size)
        // the merged display model labels its day from its calendar
        val tomorrow = WeatherDisplayWrap().apply { calender = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) } }
        assertEquals("明天", tomorrow.dayLabel)
        assertEquals(true, tomorrow.isToday())
        assertEquals(tomorrow, tomorrow.copy())
    }
}
