/*
 * Extends Summary with the "minutely" object parsed as T, which is null when absent, and adds a
 * private forecast_keypoint string.
 */
package com.dn.cxs.evnonex.base.network.entity.weather

import app.weather.model.Summary
import com.google.gson.annotations.SerializedName

/**
 * 分钟降水预报段落
 *
 * 继承自ForecastSection，添加分钟级降水预报数据
 */
class MinutelySection<T> : Summary<T>() {
    @SerializedName("minutely")
    val minutely: T? = null

    @SerializedName("forecast_keypoint")
    private var forecastKeypoint: String = ""
}
