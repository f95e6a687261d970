package com.dn.cxs.evnonex.base.proxy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.vi.app.base.data.ValueHolder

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
        private val cities = MutableLiveData<ValueHolder<List<CityInfo>>>()

        fun getProvider(): AppStore = provider

        /** Makes the city the current one. */
        fun saveCityInfo(city: CityInfo) {
            cityStore.save(city)
            current.postValue(ValueHolder.Success(city))
        }

        /** The current city, as the pages observe it. */
        fun locationCity(): LiveData<ValueHolder<CityInfo>> = current

        /** The saved cities. */
        fun cityList(): LiveData<ValueHolder<List<CityInfo>>> = cities
    }
}
