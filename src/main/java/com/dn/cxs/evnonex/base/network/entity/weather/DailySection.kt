/*
 * Extends Summary with the "daily" object parsed as T, which stays null when absent.
 */
package com.dn.cxs.evnonex.base.network.entity.weather

import app.weather.model.Summary
import com.google.gson.annotations.SerializedName

/**
 * 每日天气段落
 *
 * 继承自ForecastSection，添加每日天气数据
 */
class DailySection<T> : Summary<T>() {
    @SerializedName("daily")
    val daily: T? = null
}
