/*
 * Gson target for a forecast block. Its measures are lists of model types imported under local
 * aliases, and airQuality and lifeIndex are single objects. Every field is nullable except status,
 * which defaults to an empty string.
 */
package com.dn.cxs.evnonex.base.network.entity.weather

import app.weather.model.AirQuality2 as DailyAirQuality
import app.weather.model.FloatSeriesB as DailyHumidity
import app.weather.model.FloatSeriesA as DailyTemperature
import app.weather.model.DateEntry
import app.weather.model.LifeIndex
import app.weather.model.WindStats
import com.google.gson.annotations.SerializedName

class WeatherForecast {
    @SerializedName("skycon")
    val skycon: List<ValueHolder<String>>? = null

    @SerializedName("temperature")
    val temperature: List<DailyTemperature>? = null

    @SerializedName("wind")
    val wind: List<WindStats>? = null

    @SerializedName("air_quality")
    val airQuality: DailyAirQuality? = null

    @SerializedName("life_index")
    val lifeIndex: LifeIndex? = null

    @SerializedName("astro")
    val astro: List<DateEntry>? = null

    /**
     * The elements are typed Any?, so Gson fills them with its generic maps, lists, numbers and
     * strings. The same holds for dswrf, precipitation, pressure and visibility, and all of them
     * are private.
     */
    @SerializedName("cloudrate")
    private val cloudrate: List<Any?>? = null

    @SerializedName("dswrf")
    private val dswrf: List<Any?>? = null

    @SerializedName("humidity")
    val humidity: List<DailyHumidity>? = null

    @SerializedName("precipitation")
    private val precipitation: List<Any?>? = null

    @SerializedName("pressure")
    private val pressure: List<Any?>? = null

    @SerializedName("visibility")
    private val visibility: List<Any?>? = null

    /**
     * Has the same ValueHolder<String> shape as skycon and holds separate sky-condition series
     * under the two windowed keys.
     */
    @SerializedName("skycon_08h_20h")
    val skycon08h20h: List<ValueHolder<String>>? = null

    @SerializedName("skycon_20h_32h")
    val skycon20h32h: List<ValueHolder<String>>? = null

    @SerializedName("status")
    val status: String = ""
}
