package com.dn.cxs.evnonex.base.proxy

import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo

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

        fun getProvider(): AppStore = provider

        /** Makes the city the current one. */
        fun saveCityInfo(city: CityInfo) {
            cityStore.save(city)
        }
    }
}
