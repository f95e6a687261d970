/*
 * Gson model pairing a typed air-quality list with an untyped pm25 list.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class AirQuality2 {
    @SerializedName("aqi")
    val aqi: List<AirQuality>? = null
    /**
     * Elements stay as whatever Gson builds for Any, since no element type is given.
     */
    @SerializedName("pm25")
    private val pm25: List<Any>? = null
}
