/*
 * Holds current weather data and exposes its description as a summary.
 */
package com.evnonex.weather.widget

import com.dn.cxs.evnonex.base.network.entity.weather.WeatherData

class SummaryHolder : WeatherHolder<WeatherData>() {

    fun getSummary(): String {
        return value?.description ?: ""
    }

}
