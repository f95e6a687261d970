/*
 * Holds a daily forecast value, adding separate day and night item lists.
 */
package com.evnonex.weather.widget

import com.dn.cxs.evnonex.base.network.entity.weather.WeatherForecast

class DailyWeatherHolder : WeatherHolder<WeatherForecast>() {

    var dayItems: List<ForecastItem>? = null
    var nightItems: List<ForecastItem>? = null

}
