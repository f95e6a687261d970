/*
 * Gson model holding aqi and pm25 summary lists; absent keys leave them null.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class AirQualityDetail {
    @SerializedName("aqi")
    private val aqi: List<Summary<AirQuality.AqiIndex>>? = null
    @SerializedName("pm25")
    private val pm25: List<Summary<Float>>? = null
}
