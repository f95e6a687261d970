package com.dn.cxs.evnonex.base.network.entity.weather

import com.google.gson.annotations.SerializedName

/**
 * 基础响应类
 *
 * 用于封装API返回的统一数据格式
 * @property apiVersion 天气API版本号
 * @property apiStatus 服务端本次返回的状态
 * @property status 处理结果状态，包含服务端请求的状态
 * @property lang 当前语言
 * @property unit 返回数据时的单位类型
 * @property timezone 当前时区
 * @property serverTime API服务器响应时间戳
 * @property location 当前请求的地理坐标
 * @property result 服务端返回的天气数据主体
 */
open class BaseResponse<T> {
    /**
     * Empty when the key is missing; this is read apart from apiStatus.
     */
    @SerializedName("status")
    val status: String = ""

    @SerializedName("api_status")
    private val apiStatus: String = ""

    @SerializedName("api_version")
    private val apiVersion: String = ""

    @SerializedName("lang")
    private val lang: String = ""

    @SerializedName("unit")
    private val unit: String = ""

    @SerializedName("timezone")
    private val timezone: String = ""

    @SerializedName("server_time")
    val serverTime: Long = 0

    /**
     * Keeps two zeros when the key is missing.
     */
    @SerializedName("location")
    private val location: FloatArray = floatArrayOf(0f, 0f)

    /**
     * 时区偏移量
     */
    @SerializedName("tzshift")
    private val tzShift: Int = 0

    /**
     * Null when the key is missing; T must come from a TypeToken.
     */
    @SerializedName("result")
    val result: T? = null
}
