package com.mc.cpyr.weather.model.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dn.cxs.evnonex.base.client.WeatherApiHolder
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.vi.app.base.data.ValueHolder
import com.mc.cpyr.weather.model.bean.WeatherInfo
import io.reactivex.rxjava3.schedulers.Schedulers

/** The daily forecast of the current city, fetched again whenever a page starts watching it. */
object WeatherRepository {

    private val weatherLiveData = object : MutableLiveData<ValueHolder<WeatherInfo>>() {
        override fun onActive() = load()
    }

    @JvmStatic
    fun getWeatherLiveData(): LiveData<ValueHolder<WeatherInfo>> = weatherLiveData

    private fun load() {
        val city = AppStore.getProvider().cityInfoHolder?.value
        if (city == null || !city.hasCoordinates()) {
            weatherLiveData.postValue(ValueHolder.Error("no current city"))
            return
        }
        weatherLiveData.postValue(ValueHolder.Loading())
        WeatherApiHolder.weatherApi.getDaily(city.lng, city.lat).subscribeOn(Schedulers.io()).subscribe({ response ->
            val info = WeatherInfo()
            info.locationName = city.getShowLocationName()
            info.forecast = response.result?.daily
            weatherLiveData.postValue(if (info.forecast == null) ValueHolder.Error(response.status) else ValueHolder.Success(info))
        }, { error -> weatherLiveData.postValue(ValueHolder.Error(error.message ?: "", error)) })
    }
}
