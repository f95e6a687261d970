package com.evnonex.weather.widget

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 天气展示数据。
 */
class WeatherDisplayWrap {
    @SerializedName("tlv")
    var tempLv = 0

    @SerializedName("thlv")
    var tempHighLv = 0

    @SerializedName("tllv")
    var tempLowLv = 0

    @SerializedName("t")
    var temperature: CharSequence = ""

    @SerializedName("tl")
    var temperatureLow: CharSequence = ""

    @SerializedName("th")
    var temperatureHigh: CharSequence = ""

    @SerializedName("wc")
    var weatherCode: CharSequence = ""

    @SerializedName("wn")
    var weatherName: CharSequence = ""

    /**
     * Transient fields are skipped by Gson, so weatherIcon, futureAlert, date, calender and
     * dayLabel are lost after a serialize round trip and must be set again.
     */
    @Transient
    var weatherIcon = 0

    @SerializedName("hu")
    var humidity: CharSequence = ""

    @SerializedName("pr")
    var pressure: CharSequence = ""

    @SerializedName("wd")
    var windDirect: CharSequence = ""

    @SerializedName("wi")
    var wind: CharSequence = ""

    @SerializedName("wlv")
    var windLv = 0

    @SerializedName("uv")
    var uv: CharSequence = ""

    @SerializedName("aqilv")
    var airQualityLv = 0

    @SerializedName("aqi")
    var airQuality: CharSequence = ""

    @SerializedName("vis")
    var visibility: CharSequence = ""

    @SerializedName("srt")
    var sunrise: CharSequence = ""

    @SerializedName("sst")
    var sunset: CharSequence = ""

    @Transient
    var futureAlert: CharSequence = ""

    @Transient
    var date: Date? = null

    @Transient
    var calender: Calendar? = null

    @SerializedName("h")
    var hour: CharSequence = ""

    @SerializedName("d")
    var day: CharSequence = ""

    // 日期文本，为空时按当前日期生成
    @SerializedName("d")
    private var dateText: CharSequence = ""

    @Transient
    var dayLabel: String = ""

    @SerializedName("lifeLv")
    var comfortLv: CharSequence = ""

    @SerializedName("coldLv")
    var coldLv: CharSequence = ""

    // 星期文本缓存
    @Transient
    private var cachedWeekday: String = ""

    /**
     * Gson uses this no-argument constructor, so fields missing from the JSON keep the defaults
     * set in their initializers.
     */
    constructor()

    constructor(
        tempLv: Int,
        tempHighLv: Int,
        tempLowLv: Int,
        temperature: CharSequence,
        temperatureLow: CharSequence,
        temperatureHigh: CharSequence,
        weatherCode: CharSequence,
        weatherName: CharSequence,
        humidity: CharSequence,
        pressure: CharSequence,
        windDirect: CharSequence,
        wind: CharSequence,
        windLv: Int,
        uv: CharSequence,
        airQualityLv: Int,
        airQuality: CharSequence,
        visibility: CharSequence,
        sunrise: CharSequence,
        sunset: CharSequence,
        futureAlert: CharSequence,
        date: Date?,
        calender: Calendar?,
        hour: CharSequence,
        day: CharSequence,
        comfortLv: CharSequence,
        coldLv: CharSequence,
        carWashingLv: CharSequence,
        dressingLv: CharSequence
    ) {
        // All property initializers, including those declared below this constructor, run before
        // this body, so these assignments are the values that stay.
        this.tempLv = tempLv
        this.tempHighLv = tempHighLv
        this.tempLowLv = tempLowLv
        this.temperature = temperature
        this.temperatureLow = temperatureLow
        this.temperatureHigh = temperatureHigh
        this.weatherCode = weatherCode
        this.weatherName = weatherName
        this.humidity = humidity
        this.pressure = pressure
        this.windDirect = windDirect
        this.wind = wind
        this.windLv = windLv
        this.uv = uv
        this.airQualityLv = airQualityLv
        this.airQuality = airQuality
        this.visibility = visibility
        this.sunrise = sunrise
        this.sunset = sunset
        this.futureAlert = futureAlert
        this.date = date
        this.calender = calender
        this.hour = hour
        this.day = day
        this.comfortLv = comfortLv
        this.coldLv = coldLv
        this.carWashingLv = carWashingLv
        this.dressingLv = dressingLv
    }

    /** 洗车指数。 */
    @SerializedName("carWashingLv")
    var carWashingLv: CharSequence = ""

    /** 穿衣指数。 */
    @SerializedName("dressingLv")
    var dressingLv: CharSequence = ""

    val weekdayLabel: String
        get() {
            // Only a non-empty result is cached; with calender null the empty string is returned
            // and the lookup runs again on the next read.
            if (cachedWeekday.isEmpty()) {
                calender?.let {
                    cachedWeekday = WeatherFormatter.formatWeekday(it)
                }
            }
            return cachedWeekday
        }

    val dateLabel: CharSequence
        get() {
            // Filled once from the current clock and then kept, so the text does not follow a day
            // change while this object lives. E gives the weekday name in the default locale.
            if (dateText.isEmpty()) {
                val sd = SimpleDateFormat("yyyy年MM月dd日 E")
                val c = Calendar.getInstance()
                dateText = sd.format(c.time)
            }
            return dateText
        }

    val isToday: Boolean
        get() {
            // dayLabel 为今天、明天或后天时为 true
            val dateGap = dayLabel
            // Recomputed from dayLabel on every read; todayFlag only holds the last result.
            todayFlag = when (dateGap) {
                "今天", "明天", "后天" -> true
                else -> false
            }
            return todayFlag
        }

    @Transient
    private var todayFlag = false

    /**
     * The copy shares the same Date and Calendar objects rather than clones. weatherIcon, dayLabel
     * and both cached labels start from their defaults in the copy.
     */
    fun copy() = WeatherDisplayWrap(
        tempLv, tempHighLv, tempLowLv,
        temperature, temperatureLow, temperatureHigh,
        weatherCode, weatherName, humidity, pressure,
        windDirect, wind, windLv, uv, airQualityLv,
        airQuality, visibility, sunrise, sunset,
        futureAlert, date, calender, hour, day,
        comfortLv, coldLv, carWashingLv, dressingLv
    )

    /**
     * tempLv, tempHighLv, tempLowLv, weatherIcon and dayLabel are not compared directly, so
     * objects differing only there are equal. Text fields compare with equals, so a String and
     * another CharSequence type holding the same text are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals a WeatherDisplayWrap.
        if (javaClass != other?.javaClass) return false
        other as WeatherDisplayWrap
        if (temperature != other.temperature) return false
        if (temperatureLow != other.temperatureLow) return false
        if (temperatureHigh != other.temperatureHigh) return false
        if (weatherCode != other.weatherCode) return false
        if (weatherName != other.weatherName) return false
        if (humidity != other.humidity) return false
        if (pressure != other.pressure) return false
        if (windDirect != other.windDirect) return false
        if (wind != other.wind) return false
        if (windLv != other.windLv) return false
        if (uv != other.uv) return false
        if (airQualityLv != other.airQualityLv) return false
        if (airQuality != other.airQuality) return false
        if (visibility != other.visibility) return false
        if (sunrise != other.sunrise) return false
        if (sunset != other.sunset) return false
        if (futureAlert != other.futureAlert) return false
        if (date != other.date) return false
        if (calender != other.calender) return false
        if (hour != other.hour) return false
        if (day != other.day) return false
        if (comfortLv != other.comfortLv) return false
        if (coldLv != other.coldLv) return false
        // weekdayLabel and isToday are read through their getters, so comparing also fills the
        // weekday cache and rewrites todayFlag on both objects.
        if (weekdayLabel != other.weekdayLabel) return false
        if (isToday != other.isToday) return false
        if (carWashingLv != other.carWashingLv) return false
        if (dressingLv != other.dressingLv) return false
        return true
    }

    override fun hashCode(): Int {
        // Built from the same fields as equals; a field added to one must go into the other so
        // that equal objects keep equal hashes.
        var result = temperature.hashCode()
        result = 31 * result + temperatureLow.hashCode()
        result = 31 * result + temperatureHigh.hashCode()
        result = 31 * result + weatherCode.hashCode()
        result = 31 * result + weatherName.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + pressure.hashCode()
        result = 31 * result + windDirect.hashCode()
        result = 31 * result + wind.hashCode()
        result = 31 * result + windLv
        result = 31 * result + uv.hashCode()
        result = 31 * result + airQualityLv
        result = 31 * result + airQuality.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + sunrise.hashCode()
        result = 31 * result + sunset.hashCode()
        result = 31 * result + futureAlert.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (calender?.hashCode() ?: 0)
        result = 31 * result + hour.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + comfortLv.hashCode()
        result = 31 * result + coldLv.hashCode()
        // Reading weekdayLabel here fills its cache once calender is set, so a later change to
        // calender no longer changes the hash.
        result = 31 * result + weekdayLabel.hashCode()
        result = 31 * result + isToday.hashCode()
        result = 31 * result + carWashingLv.hashCode()
        result = 31 * result + dressingLv.hashCode()
        return result
    }

    override fun toString(): String = "WeatherDisplayWrap(tempLv=$tempLv, tempHighLv=$tempHighLv, tempLowLv=$tempLowLv, temperature=$temperature, temperatureLow=$temperatureLow, temperatureHigh=$temperatureHigh, weatherCode=$weatherCode, weatherName=$weatherName, weatherIcon=$weatherIcon, humidity=$humidity, pressure=$pressure, windDirect=$windDirect, wind=$wind, windLv=$windLv, uv=$uv, airQualityLv=$airQualityLv, airQuality=$airQuality, visibility=$visibility, sunRiseTime=$sunrise, sunSetTime=$sunset, futureAlert=$futureAlert, date=$date, calender=$calender, hour=$hour, day=$day, comfortLv=$comfortLv, coldLv=$coldLv, carWashingLv=$carWashingLv, dressingLv=$dressingLv)"
}
