/*
 * Extends Summary with the "hourly" object parsed as T, null when absent, plus a private
 * forecast_keypoint string.
 */
package com.dn.cxs.evnonex.base.network.entity.weather

import app.weather.model.Summary
import com.google.gson.annotations.SerializedName

/**
 * 小时预报段落
 *
 * 继承自ForecastSection，添加每小时预报数据
 */
class HourlySection<T> : Summary<T>() {
    @SerializedName("hourly")
    val hourly: T? = null

    @SerializedName("forecast_keypoint")
    private var forecastKeypoint: String = ""
}
