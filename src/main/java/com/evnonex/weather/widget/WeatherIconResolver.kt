package com.evnonex.weather.widget

import com.evnonex.weather.R

/**
 * The icon and the background of the server's sky codes (CLEAR_DAY, LIGHT_RAIN, ...): codes of one kind of sky
 * share them, an unknown or missing code gets the plain ones.
 */
object WeatherIconResolver {

    private val icons = intArrayOf(
        R.drawable.ic_sky_clear, R.drawable.ic_sky_night, R.drawable.ic_sky_cloudy, R.drawable.ic_sky_rain,
        R.drawable.ic_sky_snow, R.drawable.ic_sky_haze, R.drawable.ic_sky_wind, R.drawable.ic_sky_unknown
    )
    private val backgrounds = intArrayOf(
        R.drawable.bg_sky_clear, R.drawable.bg_sky_night, R.drawable.bg_sky_cloudy, R.drawable.bg_sky_rain,
        R.drawable.bg_sky_snow, R.drawable.bg_sky_haze, R.drawable.bg_sky_wind, R.drawable.bg_sky_unknown
    )

    private fun kindOf(skyCode: String): Int = when {
        skyCode == "CLEAR_DAY" -> 0
        skyCode == "CLEAR_NIGHT" -> 1
        skyCode.startsWith("PARTLY_CLOUDY") || skyCode == "CLOUDY" -> 2
        skyCode.endsWith("_RAIN") -> 3
        skyCode.endsWith("_SNOW") -> 4
        skyCode.endsWith("_HAZE") || skyCode == "FOG" || skyCode == "DUST" || skyCode == "SAND" -> 5
        skyCode == "WIND" -> 6
        else -> 7
    }

    fun skyCodeToIconRes(skyCode: String): Int = icons[kindOf(skyCode)]

    fun skyCodeToWeatherIconRes(skyCode: String): Int = skyCodeToIconRes(skyCode)

    fun skyCodeToNightIconRes(skyCode: String): Int = skyCodeToIconRes(skyCode)

    fun skyCodeToBackgroundRes(skyCode: String): Int = backgrounds[kindOf(skyCode)]

    fun skyCodeToBackgroundResFull(skyCode: String): Int = skyCodeToBackgroundRes(skyCode)

    fun skyCodeToBackgroundResCompact(skyCode: String): Int = skyCodeToBackgroundRes(skyCode)
}
