package com.dn.cxs.evnonex.base.proxy

import com.dn.cxs.evnonex.base.network.entity.weather.CurrentWeather
import com.dn.cxs.evnonex.base.network.entity.weather.WeatherData
import com.dn.cxs.evnonex.base.network.entity.weather.WeatherForecast
import com.dn.vi.app.base.data.ValueHolder
import com.dn.vi.app.repo.kv.KeyValueStore
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.util.Calendar

/**
 * The last weather fetched for the current city, kept in the key-value store: the current weather, the hourly
 * and the daily forecast, each with the time it was stored.
 */
object DataStoreProvider {

    /** A stored value and the time it was stored. */
    class Holder<T>(val value: T?, val time: Long) {
        fun hasValue(): Boolean = value != null

        /** There is a value and it was stored today. */
        fun isValid(): Boolean {
            val stored = Calendar.getInstance()
            stored.timeInMillis = time
            val now = Calendar.getInstance()
            return hasValue() && stored.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                    stored.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        }
    }

    /** One stored value, as JSON under its key. */
    class Store<T>(private val key: String, private val type: Class<T>) {
        /** What was stored last, or null when nothing was. */
        val holder: Holder<T>?
            get() = KeyValueStore.getRecord(key)?.let { Holder(Gson().fromJson(it.content, type), it.timestamp) }

        fun save(value: T) {
            KeyValueStore.put(key, value as Any).blockingGet()
        }
    }

    private val currentWeatherStore = Store("weather_current", CurrentWeather::class.java)
    private val weatherStore = Store("weather_hourly", WeatherData::class.java)
    private val forecastStore = Store("weather_daily", WeatherForecast::class.java)

    fun getCurrentWeatherStore(): Store<CurrentWeather> = currentWeatherStore

    fun getWeatherStore(): Store<WeatherData> = weatherStore

    fun getForecastStore(): Store<WeatherForecast> = forecastStore

    /** The weather the pages show, as it loads for the current city. */
    val currentWeather = MutableLiveData<ValueHolder<CurrentWeather>>()
    val hourlyWeather = MutableLiveData<ValueHolder<WeatherData>>()
    val dailyForecast = MutableLiveData<ValueHolder<WeatherForecast>>()
}
