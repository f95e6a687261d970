/*
 * Gson target for a time-series block in which most measures are lists of ValueHolder entries,
 * each pairing a datetime string with a value. The lists are nullable and stay null when their key
 * is absent. Of all the fields, only wind, temperature, skycon, serverTime, status and description
 * are reachable from outside.
 */
package com.dn.cxs.evnonex.base.network.entity.weather

import app.weather.model.AirQualityDetail
import app.weather.model.DateTimeRecord
import com.google.gson.annotations.SerializedName

class WeatherData {
    // 湿度
    @SerializedName("humidity")
    private val humidity: List<ValueHolder<Float>>? = null

    // 能见度
    @SerializedName("visibility")
    private val visibility: List<ValueHolder<Float>>? = null

    // 总云量
    @SerializedName("cloudrate")
    private val cloudrate: List<ValueHolder<Float>>? = null

    // 降水
    @SerializedName("precipitation")
    private val precipitation: List<ValueHolder<Float>>? = null

    // 气压
    @SerializedName("pressure")
    private val pressure: List<ValueHolder<Float>>? = null

    // 地表太阳直接辐射
    @SerializedName("dswrf")
    private val dswrf: List<ValueHolder<Float>>? = null

    @SerializedName("wind")
    val wind: List<DateTimeRecord>? = null

    @SerializedName("temperature")
    val temperature: List<ValueHolder<Float>>? = null

    @SerializedName("air_quality")
    private val airQuality: AirQualityDetail? = null

    @SerializedName("skycon")
    val skycon: List<ValueHolder<String>>? = null

    /**
     * Unlike server_time in BaseResponse, this reads the camelCase key serverTime. It is a var, so
     * callers can fill it in after parsing.
     */
    @SerializedName("serverTime")
    var serverTime: Long = 0

    @SerializedName("status")
    val status: String = ""

    @SerializedName("description")
    val description: String = ""
}
