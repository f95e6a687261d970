package com.dn.cxs.evnonex.base.proxy

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.network.repository.imp.WeatherRepositoryImp
import com.dn.vi.app.base.data.ValueHolder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx3.rxSingle

/**
 * The city whose weather the app shows, kept in the key-value store.
 */
class AppStore private constructor() {

    /** The current city as it was stored last, or null when none was chosen yet. */
    val cityInfoHolder: DataStoreProvider.Holder<CityInfo>?
        get() = cityStore.holder

    companion object {
        private val cityStore = DataStoreProvider.Store("city_current", CityInfo::class.java)
        private val provider = AppStore()
        private val current by lazy {
            MutableLiveData<ValueHolder<CityInfo>>(cityStore.holder?.value?.let { ValueHolder.Success(it) } ?: ValueHolder.Error("no city"))
        }
        private val cities by lazy { MutableLiveData<ValueHolder<List<CityInfo>>>(ValueHolder.Success(savedCities())) }

        fun getProvider(): AppStore = provider

        /** Makes the city the current one. */
        fun saveCityInfo(city: CityInfo) {
            cityStore.save(city)
            current.postValue(ValueHolder.Success(city))
        }

        /** The current city, as the pages observe it. */
        fun locationCity(): LiveData<ValueHolder<CityInfo>> = current

        /** The saved cities, as the pages observe them. */
        fun cityList(): LiveData<ValueHolder<List<CityInfo>>> = cities

        private val cityListStore = DataStoreProvider.Store("city_list", Array<CityInfo>::class.java)

        /** The cities the user keeps, in the order they were added. */
        fun savedCities(): List<CityInfo> = cityListStore.holder?.value?.toList().orEmpty()

        /** Keeps the city among the saved ones, once. */
        fun saveCity(city: CityInfo) {
            val cities = savedCities()
            if (cities.none { it.adCode == city.adCode }) cityListStore.save((cities + city).toTypedArray())
            this.cities.postValue(ValueHolder.Success(savedCities()))
        }

        /** Forgets the saved city. */
        fun removeCity(city: CityInfo) {
            cityListStore.save(savedCities().filter { it.adCode != city.adCode }.toTypedArray())
            cities.postValue(ValueHolder.Success(savedCities()))
        }

        fun setCurrentCity(city: CityInfo) = saveCityInfo(city)

        /** The current city; empty when none was chosen yet. */
        fun loadCurrentSelectedCity(): Maybe<CityInfo> = Maybe.fromCallable { cityStore.holder?.value }

        /** Locates the device with Android's location service and names the district it is in. */
        fun location(context: Context): Single<CityInfo> = locationFix(context).flatMap { fix ->
            rxSingle {
                val lng = fix.longitude.toString()
                val lat = fix.latitude.toString()
                val result = WeatherRepositoryImp.getInstance().getRegeoLocation(lng, lat).firstOrNull()
                val regeo = (result as? ValueHolder.Success)?.data
                    ?: throw IllegalStateException((result as? ValueHolder.Error)?.message ?: "no address at $lng,$lat")
                val address = regeo.addressComponent
                CityInfo().apply {
                    name = address?.cityOrProvince.orEmpty()
                    adCode = address?.adcode.orEmpty()
                    district = (address?.district as? String).orEmpty()
                    formatDistrict = district
                    formatAddress = regeo.formattedAddress.orEmpty()
                    this.lng = lng
                    this.lat = lat
                }
            }
        }

        /** The last fix of an enabled provider, else the next one; fails without permission or provider. */
        private fun locationFix(context: Context): Single<Location> = Single.create { emitter ->
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = manager.getProviders(true)
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            // the passive provider only passes on the fixes that others ask for
            val provider = providers.firstOrNull { it != LocationManager.PASSIVE_PROVIDER }
            if (last != null) {
                emitter.onSuccess(last)
            } else if (provider == null) {
                emitter.onError(IllegalStateException("no location provider"))
            } else {
                val listener = LocationListener { emitter.onSuccess(it) }
                emitter.setCancellable { manager.removeUpdates(listener) }
                manager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
            }
        }
    }
}
