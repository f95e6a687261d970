/*
 * Turns weather network entities into widget display items: `toCurrentWeather` maps live
 * conditions, `buildHourlyBundle` maps hourly data, and `toDailyList` and `buildDailyBundle` map
 * the daily forecast. The list builders take their count from the `skycon` list and call a private
 * per-index builder, which reads the same index from every parallel list (temperature, wind,
 * `skycon08h20h` and so on). Each of those lists must therefore be at least that long, and each
 * `!!` field must be present, or the call throws. The three formatters are shared across calls,
 * and every `parse` or `format` locks on the formatter it uses.
 */
package com.evnonex.weather.widget

import com.dn.cxs.evnonex.base.network.entity.weather.CurrentWeather
import com.dn.cxs.evnonex.base.network.entity.weather.WeatherData
import com.dn.cxs.evnonex.base.network.entity.weather.WeatherForecast
import app.weather.model.WeatherTexts as SkyconTranslator
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.roundToInt

class WidgetWeatherMapper {

    /**
     * "#.#" keeps at most one fractional digit, so a pressure of 101325 becomes 101.325 and then
     * "101.3"; only `toCurrentWeather` uses it.
     */
    private val decimalFormat = DecimalFormat("#.#")
    /**
     * Parses minute-precision timestamps that carry a numeric zone offset such as +0800; text in
     * another shape makes `parse` throw `ParseException`.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
    /**
     * Formats month and day in the device's default time zone, so the label follows local time
     * rather than the offset in the source text.
     */
    private val dayShortDateFormat = SimpleDateFormat("MM/dd")

    // 根据天气信息生成白天或夜间的半天天气信息
    private fun buildHalfDayEntry(forecast: WeatherForecast, isDay: Boolean, index: Int): ForecastItem {
        return ForecastItem().apply {
            // `isDay` picks the daytime list (`skycon08h20h`) or the night list (`skycon20h32h`);
            // a missing list throws here, and an index past its end throws on the next line.
            val skyconList = if (isDay) forecast.skycon08h20h!! else forecast.skycon20h32h!!
            val entry = skyconList[index]
            dateText = entry.datetime
            // `SimpleDateFormat` keeps mutable parse state, so the shared instance is locked for
            // each use.
            date = synchronized(isoDateFormat) { isoDateFormat.parse(entry.datetime) }
            calendar = Calendar.getInstance().apply { timeInMillis = date!!.time }
            weatherCode = entry.value!!
            weatherName = SkyconTranslator.translate(entry.value!!)
        }
    }

    // 根据天气信息生成日天气信息
    private fun buildDailyEntry(forecast: WeatherForecast, idx: Int): WeatherDisplayWrap {
        return WeatherDisplayWrap().apply {
            val temp = forecast.temperature!![idx]
            // `roundToInt` rounds ties upward, so 12.5 becomes 13 and -2.5 becomes -2; a NaN value
            // throws.
            tempLowLv = temp.min!!.roundToInt()
            tempHighLv = temp.max!!.roundToInt()
            temperatureLow = tempLowLv.toText()
            temperatureHigh = tempHighLv.toText()

            val wind = forecast.wind!![idx]
            val windSpeed = wind.avg!!.speed
            this.wind = WeatherFormatter.getWindForceName(windSpeed)
            windLv = WeatherFormatter.getWindScaleLevel(windSpeed)
            windDirect = WeatherFormatter.getWindDirection(wind.avg!!.direction)

            // When the forecast has no AQI block, `airQualityLv` and `airQuality` keep the
            // defaults of `WeatherDisplayWrap`.
            forecast.airQuality?.aqi?.let {
                airQualityLv = it[idx].aqi!!.chn.roundToInt()
                airQuality = WeatherFormatter.getAirQualityLabel(airQualityLv)
            }

            val skyconEntry = forecast.skycon!![idx]
            date = synchronized(isoDateFormat) { isoDateFormat.parse(skyconEntry.datetime) }
            // `day` is formatted from the all-day `skycon` date before `date` is reassigned below.
            day = synchronized(dayShortDateFormat) { dayShortDateFormat.format(date) }
            calender = Calendar.getInstance().apply { timeInMillis = date!!.time }
            weatherCode = skyconEntry.value!!
            weatherName = SkyconTranslator.translate(skyconEntry.value!!)

            // The list must exist, but a null element for this day skips the sunrise and sunset
            // assignment.
            forecast.astro!![idx]?.let {
                sunRiseTime = it.sunrise.time
                sunSetTime = it.sunset.time
            }

            // Each missing life-index level yields an empty string instead of null.
            uv = forecast.lifeIndex?.ultraviolet?.get(idx)?.desc.orEmpty()
            comfortLv = forecast.lifeIndex?.comfort?.get(idx)?.desc.orEmpty()
            coldLv = forecast.lifeIndex?.coldRisk?.get(idx)?.desc.orEmpty()
            dressingLv = forecast.lifeIndex?.dressing?.get(idx)?.desc.orEmpty()
            carWashingLv = forecast.lifeIndex?.carWashing?.get(idx)?.desc.orEmpty()

            forecast.humidity?.get(idx)?.avg?.let {
                // Humidity is a fraction: 0.654 becomes 65.4, which rounds to 65 and gives "65%".
                humidity = (it * 100).roundToInt().toString() + "%"
            }

            // These reassignments run last, so `weatherCode` and `weatherName` end up holding the
            // daytime values. `date` and `calender` end up holding the night entry's time.
            val daySkycon = forecast.skycon08h20h!![idx]
            date = synchronized(isoDateFormat) { isoDateFormat.parse(daySkycon.datetime) }
            weatherCode = daySkycon.value!!
            weatherName = SkyconTranslator.translate(daySkycon.value!!)

            val nightSkycon = forecast.skycon20h32h!![idx]
            date = synchronized(isoDateFormat) { isoDateFormat.parse(nightSkycon.datetime) }
            calender = Calendar.getInstance().apply { timeInMillis = date!!.time }
            weatherCodeNight = nightSkycon.value!!
            weatherNameNight = SkyconTranslator.translate(nightSkycon.value!!)
        }
    }

    // 根据天气信息生成某一天的天气条目，前三天带有"今天/明天/后天"标签
    private fun buildHourlyFromDaily(forecast: WeatherForecast, idx: Int): ForecastItem {
        // Fills the same daily fields as `buildDailyEntry`, but into a `ForecastItem`, and adds
        // `dayLabel`.
        return ForecastItem().apply {
            val temp = forecast.temperature!![idx]
            tempLow = temp.min!!.roundToInt()
            tempHigh = temp.max!!.roundToInt()
            tempLowText = tempLow.toText()
            tempHighText = tempHigh.toText()

            val wind = forecast.wind!![idx]
            val windSpeed = wind.avg!!.speed
            windForce = WeatherFormatter.getWindForceName(windSpeed)
            windLevel = WeatherFormatter.getWindScaleLevel(windSpeed)
            windDirection = WeatherFormatter.getWindDirection(wind.avg!!.direction)

            forecast.airQuality?.aqi?.let {
                aqi = it[idx].aqi!!.chn.roundToInt()
                aqiLabel = WeatherFormatter.getAirQualityLabel(aqi)
            }

            val entry = forecast.skycon!![idx]
            date = synchronized(isoDateFormat) { isoDateFormat.parse(entry.datetime) }
            dateText = synchronized(dayShortDateFormat) { dayShortDateFormat.format(date) }
            calendar = Calendar.getInstance().apply { timeInMillis = date!!.time }
            weatherCode = entry.value!!
            weatherName = SkyconTranslator.translate(entry.value!!)

            forecast.astro!![idx]?.let {
                sunrise = it.sunrise.time
                sunset = it.sunset.time
            }

            ultravioletText = forecast.lifeIndex?.ultraviolet?.get(idx)?.desc.orEmpty()
            comfortText = forecast.lifeIndex?.comfort?.get(idx)?.desc.orEmpty()
            coldRiskText = forecast.lifeIndex?.coldRisk?.get(idx)?.desc.orEmpty()
            dressingText = forecast.lifeIndex?.dressing?.get(idx)?.desc.orEmpty()
            carWashingText = forecast.lifeIndex?.carWashing?.get(idx)?.desc.orEmpty()

            // Indexes 0, 1 and 2 get fixed labels. Any later index falls back to the month/day
            // text built from the all-day `skycon` entry.
            dayLabel = when (idx) {
                0 -> "今天"
                1 -> "明天"
                2 -> "后天"
                else -> dateText
            }

            forecast.humidity?.get(idx)?.avg?.let {
                humidityText = (it * 100).roundToInt().toString() + "%"
            }
        }
    }

    // 根据天气信息填充具体的响应天气结构体
    fun buildHourlyEntry(raw: WeatherData, idx: Int): ForecastItem {
        return ForecastItem().apply {
            val skycon = raw.skycon!![idx]
            date = synchronized(isoDateFormat) { isoDateFormat.parse(skycon.datetime) }
            calendar = Calendar.getInstance().apply { timeInMillis = date!!.time }
            // The hour is not zero-padded, so 09:30 gives "9:00" and 14:30 gives "14:00".
            hourText = "${calendar!!.get(Calendar.HOUR_OF_DAY)}:00"
            weatherCode = skycon.value!!
            weatherName = SkyconTranslator.translate(skycon.value!!)

            val wind = raw.wind!![idx]
            // Unlike the daily builders, hourly wind is read directly from the entry rather than
            // from its `avg` block.
            windDirection = WeatherFormatter.getWindDirection(wind.direction)
            windLevel = WeatherFormatter.getWindScaleLevel(wind.speed)
            windForce = WeatherFormatter.getWindForceName(wind.speed)

            temperature = raw.temperature!![idx].value!!.roundToInt()
            temperatureText = temperature.toText()
        }
    }

    // 根据实时天气信息生成实时天气响应
    fun toCurrentWeather(raw: CurrentWeather): ForecastItem {
        return ForecastItem().apply {
            // The fields here are read without null checks, so the mapping relies on the entity
            // supplying every block.
            temperature = raw.temperature.roundToInt()
            temperatureText = temperature.toText()
            weatherCode = raw.skycon
            weatherName = raw.getSkyconText()
            humidityText = (raw.humidity * 100).roundToInt().toString() + "%"
            // The raw pressure is divided by 1000 before the "kPa" suffix is added, so 101325
            // renders as "101.3kPa".
            pressureText = decimalFormat.format(raw.pressure / 1000.0f) + "kPa"
            windDirection = WeatherFormatter.getWindDirection(raw.wind.direction)
            windLevel = WeatherFormatter.getWindScaleLevel(raw.wind.speed)
            windForce = WeatherFormatter.getWindForceName(raw.wind.speed)
            visibility = raw.visibility.toString()
            // A missing AQI becomes 0, and that 0 is still passed to `getAirQualityLabel`.
            aqi = raw.airQuality.aqi?.let { it.chn.roundToInt() } ?: 0
            aqiLabel = WeatherFormatter.getAirQualityLabel(aqi)

            // Ultraviolet text comes from the numeric index through the formatter, while the daily
            // builders use the server's `desc` text.
            ultravioletText = WeatherFormatter.getUltravioletLevel(raw.lifeIndex.ultraviolet.index)
            comfortText = raw.lifeIndex.comfort.desc.orEmpty()
            coldRiskText = raw.lifeIndex.coldRisk.desc.orEmpty()
            dressingText = raw.lifeIndex.dressing.desc.orEmpty()
            carWashingText = raw.lifeIndex.carWashing.desc.orEmpty()
        }
    }

    // 根据日天气信息生成日天气响应列表
    fun toDailyList(raw: WeatherForecast): List<WeatherDisplayWrap> {
        val list = mutableListOf<WeatherDisplayWrap>()
        // A null `skycon` list gives a count of 0 and so an empty result.
        for (i in 0 until (raw.skycon?.size ?: 0)) {
            list.add(buildDailyEntry(raw, i))
        }
        return list
    }

    // 根据日天气信息生成日天气响应信息
    fun buildDailyBundle(raw: WeatherForecast): DailyWeatherHolder {
        val holder = DailyWeatherHolder()
        val count = raw.skycon?.size ?: 0
        val hourly = ArrayList<ForecastItem>(count)
        val day = ArrayList<ForecastItem>(count)
        val night = ArrayList<ForecastItem>(count)

        // The lists are attached before they are filled; they are the same objects, so the holder
        // sees every entry added in the loop.
        holder.items = hourly
        holder.dayItems = day
        holder.nightItems = night

        // All three lists are filled at the same index, so position i in each refers to the same
        // day.
        for (i in 0 until count) {
            hourly.add(buildHourlyFromDaily(raw, i))
            day.add(buildHalfDayEntry(raw, true, i))
            night.add(buildHalfDayEntry(raw, false, i))
        }
        // The raw forecast is kept on the holder alongside the mapped items.
        holder.value = raw
        return holder
    }

    // 工具函数
    fun Int.toText(): String = this.toString()

    // 根据小时天气信息信息生成小时天气响应
    fun buildHourlyBundle(raw: WeatherData): SummaryHolder {
        val holder = SummaryHolder()
        // As with the daily bundle, a null `skycon` list yields an empty holder, and the other
        // hourly lists must be at least as long as `skycon`.
        val count = raw.skycon?.size ?: 0
        val hourly = ArrayList<ForecastItem>(count)
        holder.items = hourly
        for (i in 0 until count) {
            hourly.add(buildHourlyEntry(raw, i))
        }
        holder.value = raw
        return holder
    }
}
