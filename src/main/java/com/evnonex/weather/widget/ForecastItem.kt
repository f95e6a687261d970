package com.evnonex.weather.widget

import java.util.Calendar
import java.util.Date

/**
 * One weather entry as it is shown: the current weather, an hour or a day, with its texts.
 */
class ForecastItem {
    var date: Date? = null
    var calendar: Calendar? = null
    var dateText: String = ""
    var dayLabel: String = ""
    var hourText: String = ""

    /** The sky code of the server, e.g. CLEAR_DAY, and its name. */
    var weatherCode: String = ""
    var weatherName: String = ""
    var iconRes: Int = 0
    /** The entry's place in its list (0: the first one, and the current weather); the defaultweather icon binder keeps the icon on that one only. */
    var skyOrder: Int = 0

    var temperature: Int = 0
    var temperatureText: String = ""
    var tempLow: Int = 0
    var tempHigh: Int = 0
    var tempLowText: String = ""
    var tempHighText: String = ""

    var windForce: String = ""
    var windLevel: Int = 0
    var windDirection: String = ""
    var aqi: Int = 0
    var aqiLabel: String = ""
    var humidityText: String = ""
    var pressureText: String = ""
    var visibility: String = ""
    var sunrise: String = ""
    var sunset: String = ""

    var ultravioletText: String = ""
    var comfortText: String = ""
    var coldRiskText: String = ""
    var dressingText: String = ""
    var carWashingText: String = ""

    /** The forecast's description of the coming hours. */
    var summary: String? = null
    var detail: String = ""

    // What the share card (WeatherDetailBindingImpl) shows of it.
    val primaryText: CharSequence get() = temperatureText
    val secondaryText: CharSequence get() = weatherName
    val levelDescription: CharSequence get() = aqiLabel
    val level: Int get() = aqi
    val extra: CharSequence get() = summary.orEmpty()
    val rangeStart: CharSequence get() = tempLowText
    val rangeEnd: CharSequence get() = tempHighText
}
