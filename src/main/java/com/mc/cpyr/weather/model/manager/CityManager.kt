package com.mc.cpyr.weather.model.manager

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.vi.app.base.data.ValueHolder
import com.google.gson.Gson
import com.mc.cpyr.weather.model.entity.City
import com.vellafen.openlib.startup.Router
import io.reactivex.rxjava3.core.Observable

/** The cities of the city management page: the saved ones and the current one (kept by [AppStore]), the located one. */
object CityManager {

    val cityListData = MutableLiveData<ValueHolder<List<City>>>()
    val currentCityData = MutableLiveData<ValueHolder<City>>()
    val locationCityData = MutableLiveData<ValueHolder<City>>()

    private var cancelPick: (() -> Unit)? = null

    init {
        refresh()
    }

    private fun toCity(info: CityInfo): City = Gson().let { it.fromJson(it.toJson(info), City::class.java) }

    private fun refresh() {
        cityListData.value = ValueHolder.Success(AppStore.savedCities().map(::toCity))
        currentCityData.value = AppStore.getProvider().cityInfoHolder?.value?.let { ValueHolder.Success(toCity(it)) }
            ?: ValueHolder.Error("no city")
    }

    /** Locates the device and names its city. */
    fun locate(context: Context): Observable<City> = AppStore.location(context).map(::toCity).toObservable()

    fun setLocationCity(city: City) {
        locationCityData.value = ValueHolder.Success(city)
    }

    /** Makes the city the current one, and keeps it among the saved cities. */
    fun selectCity(city: City) {
        AppStore.saveCity(city)
        AppStore.setCurrentCity(city)
        refresh()
    }

    /** Removes the saved city at the index of [cityListData]. */
    fun removeCity(index: Int) {
        AppStore.removeCity(AppStore.savedCities()[index])
        refresh()
    }

    /** Opens the select-city page (and from it the picker); the city made current there is handed on. */
    fun pickCity(context: Context, onPicked: (City) -> Unit) {
        val cities = AppStore.locationCity()
        val before = cities.value
        cancelPick?.invoke()
        val observer = object : Observer<ValueHolder<CityInfo>> {
            override fun onChanged(value: ValueHolder<CityInfo>) {
                if (value === before || !value.isSuccess()) return
                cities.removeObserver(this)
                cancelPick = null
                onPicked(toCity(value.data!!))
            }
        }
        cancelPick = { cities.removeObserver(observer) }
        cities.observeForever(observer)
        Router.navigateWithArg(context, "/open/activity/container_full", "/weather/selectCity/fragment")
    }
}
