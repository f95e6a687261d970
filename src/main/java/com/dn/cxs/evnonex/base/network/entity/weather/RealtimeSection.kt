/*
 * Extends Summary with the "realtime" object parsed as T, which stays null when absent.
 */
package com.dn.cxs.evnonex.base.network.entity.weather

import app.weather.model.Summary
import com.google.gson.annotations.SerializedName

/**
 * 实时天气段落
 *
 * 继承自ForecastSection，添加实时天气数据
 */
class RealtimeSection<T> : Summary<T>() {
    @SerializedName("realtime")
    val realtime: T? = null
}
