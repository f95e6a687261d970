/*
 * Holds one weather entry for the widget as a mutable bean that Gson reads and writes. Each field
 * tagged with SerializedName maps to the given short JSON key, and Kotlin's Transient makes a
 * field Java transient, so Gson skips it by default. The three derived labels (dayLabel,
 * weekdayLabel and dateLabel) are computed on first read and kept in private transient caches, so
 * they are never serialized and start empty after deserialization or copy. Equality and hashing
 * share one field set that includes dayLabel and isToday, so either call may trigger label
 * formatting.
 */
package com.evnonex.weather.widget

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// 天气展示数据模型，使用 @SerializedName 指定序列化字段名，@Transient 字段不参与序列化
class WeatherDisplayWrap {

    @SerializedName(value = "tllv")
    var tempLowLv: Int = 0

    @SerializedName(value = "thlv")
    var tempHighLv: Int = 0

    @SerializedName(value = "tlv")
    var tempLv: Int = 0

    @SerializedName(value = "t")
    var temperature: CharSequence = ""



    @SerializedName(value = "tl")
    var temperatureLow: CharSequence = ""



    @SerializedName(value = "th")
    var temperatureHigh: CharSequence = ""

    @SerializedName(value = "wc")
    var weatherCode: CharSequence = ""

    @SerializedName(value = "wn")
    var weatherName: CharSequence = ""

    @SerializedName(value = "wcn")
    var weatherCodeNight: CharSequence = ""

    @SerializedName(value = "wnn")
    var weatherNameNight: CharSequence = ""



    /**
     * Not serialized, so it stays 0 after deserialization and is not carried over by copy; equals
     * and hashCode ignore it.
     */
    @Transient
    var weatherIcon: Int = 0

    @SerializedName(value = "hu")
    var humidity: CharSequence = ""

    @SerializedName(value = "pr")
    var pressure: CharSequence = ""

    @SerializedName(value = "wd")
    var windDirect: CharSequence = ""

    @SerializedName(value = "wi")
    var wind: CharSequence = ""

    @SerializedName(value = "wlv")
    var windLv: Int = 0

    @SerializedName(value = "uv")
    var uv: CharSequence = ""

    @SerializedName(value = "aqilv")
    var airQualityLv: Int = 0

    @SerializedName(value = "aqi")
    var airQuality: CharSequence = ""

    @SerializedName(value = "vis")
    var visibility: CharSequence = ""

    @SerializedName(value = "srt")
    var sunRiseTime: CharSequence = ""

    @SerializedName(value = "sst")
    var sunSetTime: CharSequence = ""

    @Transient
    var futureAlert: CharSequence = ""

    /**
     * Because date is transient, a deserialized object has null date and calender, and dayLabel
     * and weekdayLabel then return empty text.
     */
    @Transient
    var date: Date? = null

    @Transient
    var calender: Calendar? = null

    @SerializedName(value = "h")
    var hour: CharSequence = ""

    @SerializedName(value = "d")
    var day: CharSequence = ""

    /**
     * Cache behind dateLabel; empty means not yet built.
     */
    @Transient
    private var dayNight: CharSequence = ""

    @SerializedName(value = "lifeLv")
    var comfortLv: CharSequence = ""

    @SerializedName(value = "coldLv")
    var coldLv: CharSequence = ""

    @SerializedName(value = "carWashingLv")
    var carWashingLv: CharSequence = ""

    @SerializedName(value = "dressingLv")
    var dressingLv: CharSequence = ""

    /**
     * Empty means not yet computed, and a computed label stays until the setter replaces it.
     * Assigning an empty string makes the next read format it again.
     */
    @Transient
    private var dayLabelCache: String = ""

    // 首次调用时根据日历生成日期标签并缓存
    var dayLabel: String
        get() {
        // Copied to a local val because calender is a mutable property, which Kotlin will not
        // smart-cast to non-null. With a null calendar the getter returns the empty cache and
        // tries again on later reads.
        val calendar = calender
        if (dayLabelCache.isEmpty() && calendar != null) {
            dayLabelCache = WeatherFormatter.formatRelativeDay(calendar)
        }
        return dayLabelCache
        }
        set(value) {
            dayLabelCache = value
        }

    // 星期文本缓存
    @Transient
    private var cachedWeekday: String = ""

    /**
     * No-argument constructor that Gson can use when deserializing, so every field starts at its
     * declared default (0, empty text or null) and keys missing from the JSON keep those defaults.
     */
    constructor()

    /**
     * Takes futureAlert, date and calender plus the serialized fields, but not weatherCodeNight,
     * weatherNameNight or weatherIcon, which keep their defaults here. The levels come in the
     * order tempLv, tempHighLv, tempLowLv, and copy follows that order; sunrise and sunset are
     * stored in sunRiseTime and sunSetTime.
     */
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
        this.sunRiseTime = sunrise
        this.sunSetTime = sunset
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

    /**
     * Cached like dayLabel but has no setter, so a null calendar yields empty text until a
     * calendar is assigned and the label is read again.
     */
    val weekdayLabel: String
        get() {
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
            // 日期文本，为空时按当前日期生成
            if (dayNight.isEmpty()) {
                val sd = SimpleDateFormat("yyyy年MM月dd日 E")
                // Reads the current clock, not this entry's date or calender, so every instance
                // shows the day on which it was first read.
                val c = Calendar.getInstance()
                dayNight = sd.format(c.time)
            }
            return dayNight
        }

    /**
     * Builds a new object through the full constructor, then sets the two night fields that the
     * constructor lacks. The Date and Calendar references are passed as they are, so both objects
     * share the same mutable instances. weatherIcon and the label caches are not carried over, so
     * the copy recomputes its labels on demand.
     */
    fun copy() = WeatherDisplayWrap(
        tempLv, tempHighLv, tempLowLv,
        temperature, temperatureLow, temperatureHigh,
        weatherCode, weatherName, humidity, pressure,
        windDirect, wind, windLv, uv, airQualityLv,
        airQuality, visibility, sunRiseTime, sunSetTime,
        futureAlert, date, calender, hour, day,
        comfortLv, coldLv, carWashingLv, dressingLv
    ).also {
        it.weatherCodeNight = weatherCodeNight
        it.weatherNameNight = weatherNameNight
    }


    /**
     * Written by each isToday call and transient, so Gson skips it.
     */
    @Transient
    private var today: Boolean = false

    // 日期标签为今天、明天或后天时返回 true
    fun isToday() = dayLabel.let { it == "今天" || it == "明天" || it == "后天" }.also {
        // Stores the result as a side effect, which means equals and hashCode also update this
        // field.
        today = it
    }


    /**
     * Requires the same runtime class, so an instance of a subclass never equals an instance of
     * this class. Leaves out tempLv, tempHighLv, tempLowLv, the night fields and weatherIcon.
     * dayLabel is read through its getter, so comparing may compute and cache the label on both
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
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
        if (sunRiseTime != other.sunRiseTime) return false
        if (sunSetTime != other.sunSetTime) return false
        if (futureAlert != other.futureAlert) return false
        if (date != other.date) return false
        if (calender != other.calender) return false
        if (hour != other.hour) return false
        if (day != other.day) return false
        if (comfortLv != other.comfortLv) return false
        if (coldLv != other.coldLv) return false
        if (dayLabel != other.dayLabel) return false
        if (isToday() != other.isToday()) return false
        if (carWashingLv != other.carWashingLv) return false
        if (dressingLv != other.dressingLv) return false

        return true
    }

    /**
     * Uses exactly the fields that equals compares, so equal objects get equal hashes. Each step
     * multiplies the running value by 31 and adds the next field's hash, and Int overflow wraps
     * silently. For example, if result is 2 and windLv is 3, the windLv step gives 31*2+3 = 65.
     */
    override fun hashCode(): Int {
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
        result = 31 * result + sunRiseTime.hashCode()
        result = 31 * result + sunSetTime.hashCode()
        result = 31 * result + futureAlert.hashCode()
        // A null date or calender contributes 0, matching equals, where two nulls compare equal.
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (calender?.hashCode() ?: 0)
        result = 31 * result + hour.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + comfortLv.hashCode()
        result = 31 * result + coldLv.hashCode()
        result = 31 * result + dayLabel.hashCode()
        result = 31 * result + isToday().hashCode()
        result = 31 * result + carWashingLv.hashCode()
        result = 31 * result + dressingLv.hashCode()
        return result
    }

    /**
     * Includes weatherIcon and the three level fields that equals skips, but omits the night
     * fields and the derived labels, so printing never triggers label formatting.
     */
    override fun toString(): String {
        return "WeatherDisplayWrap(tempLv=$tempLv, tempHighLv=$tempHighLv, tempLowLv=$tempLowLv, " +
                "temperature=$temperature, temperatureLow=$temperatureLow, temperatureHigh=$temperatureHigh, " +
                "weatherCode=$weatherCode, weatherName=$weatherName, weatherIcon=$weatherIcon, " +
                "humidity=$humidity, pressure=$pressure, windDirect=$windDirect, wind=$wind, windLv=$windLv, " +
                "uv=$uv, airQualityLv=$airQualityLv, airQuality=$airQuality, visibility=$visibility, " +
                "sunRiseTime=$sunRiseTime, sunSetTime=$sunSetTime, futureAlert=$futureAlert, date=$date, " +
                "calender=$calender, hour=$hour, day=$day, comfortLv=$comfortLv, coldLv=$coldLv, " +
                "carWashingLv=$carWashingLv, dressingLv=$dressingLv)"
    }
}
