/*
 * Generic Gson envelope: result carries the typed payload and is null when missing. The status,
 * version, language, unit, timezone, location and time metadata are private, with empty or zero
 * defaults. Subclasses fix T, as DailyApiResponse does.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 通用数据
 */
open class ApiResponse<T> {

    // 通用数据
    @SerializedName("result")
    val result: T? = null // 查询结果

    @SerializedName("status")
    private val status: String = "" //接口状态


    @SerializedName("api_version")
    private val apiVersion: String = "" //当前API版本

    @SerializedName("api_status")
    private val apiStatus: String = "" //API状态

    @SerializedName("lang")
    private val lang: String = "" // 当前使用的语言

    @SerializedName("unit")
    private val unit: String = "" //单位

    @SerializedName("timezone")
    private val timezone: String = ""


    /**
     * Gson swaps in the JSON array as it is, whatever its length.
     */
    @SerializedName("location")
    private val location: FloatArray = floatArrayOf(0f, 0f) //经纬度

    @SerializedName("server_time")
    private val serverTime: Long = 0 //Unix时间戳 指服务器响应请求的时间

    @SerializedName("tzshift")
    private val tzShift: Int = 0 //时区偏移量


}
