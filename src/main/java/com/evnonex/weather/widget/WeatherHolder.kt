/*
 * Holds a raw weather value together with an optional list of forecast items.
 */
package com.evnonex.weather.widget

sealed class WeatherHolder<Raw> {
    var items: List<ForecastItem>? = null
    var value: Raw? = null
    val isItemsEmpty: Boolean get() = items.isNullOrEmpty()
    fun setUpdateTime(updateTime: Long) {
    }

}
