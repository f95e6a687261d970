package com.mc.cpyr.weather.model.bean

import com.dn.cxs.evnonex.base.network.entity.weather.WeatherForecast

/** The weather a page shows: where, and the daily forecast there. */
class WeatherInfo {
    var locationName: String = ""
    var forecast: WeatherForecast? = null
}
