/*
 * Gson target for the current-conditions object: numeric readings, a raw skycon code with its
 * translated text, and nested wind, precipitation, air-quality and life-index objects. Every
 * property has an initializer, so absent keys leave zeros, empty strings or default nested
 * objects.
 */
package com.dn.cxs.evnonex.base.network.entity.weather

import app.weather.model.AirQuality
import app.weather.model.AirQualityBundle
import app.weather.model.StoreBuilder as LifeIndexes
import app.weather.model.WeatherTexts
import app.weather.model.Wind
import com.google.gson.annotations.SerializedName

class CurrentWeather {

    @SerializedName("humidity")
    val humidity: Float = 0f

    @SerializedName("visibility")
    val visibility: Float = 0f

    /**
     * 总云量
     */
    @SerializedName("cloudrate")
    private val cloudrate: Float = 0f

    /**
     * 气压
     */
    @SerializedName("pressure")
    val pressure: Float = 0f

    /**
     * 地表太阳直接辐射
     */
    @SerializedName("dswrf")
    private val dswrf: Float = 0f

    /**
     * 当前温度
     */
    @SerializedName("temperature")
    val temperature: Float = 0f

    /**
     * 体感温度
     */
    @SerializedName("apparent_temperature")
    private val apparentTemperature: Float = 0f

    @SerializedName("status")
    val status: String = ""

    @SerializedName("skycon")
    val skycon: String = ""

    /**
     * Computed again on each call by passing the raw skycon code to WeatherTexts, so it always
     * follows the value Gson stored.
     */
    fun getSkyconText(): String {
        return WeatherTexts.translate(skycon)
    }

    /**
     * wind, airQuality and lifeIndex start as empty instances, so a missing key gives callers an
     * object rather than null.
     */
    @SerializedName("wind")
    val wind: Wind = Wind()

    /**
     * 降水
     */
    @SerializedName("precipitation")
    private val precipitation: AirQualityBundle = AirQualityBundle()

    @SerializedName("air_quality")
    val airQuality: AirQuality = AirQuality()

    @SerializedName("life_index")
    val lifeIndex: LifeIndexes = LifeIndexes()


}
