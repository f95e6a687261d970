/*
 * Loads city data for a city picker through the weather repository and exposes it in three
 * live-data holders. Each loading method collects a repository flow in a coroutine in
 * viewModelScope. Error values are logged, Loading values are ignored, and Success data is written
 * to that method's holder. Hot cities are not published as they arrive: markSelectedCities pairs
 * each one with whether it already appears among the stored cities from AppStore. recordCity only
 * asks the repository to clear one cached city and publishes nothing back.
 */
package com.dn.cxs.evnonex.weather.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData as oOO0ooOO
import androidx.lifecycle.viewModelScope
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.base.network.repository.imp.WeatherRepositoryImp
import com.dn.cxs.evnonex.base.network.entity.city.CityGroup
import com.dn.cxs.evnonex.base.network.entity.city.CityRegion
import com.dn.cxs.evnonex.weather.ui.city.hotcity.HotCityEntity
import com.dn.vi.app.base.data.ValueHolder
import com.vellafen.baselib.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class SelectCityViewModel : BaseViewModel() {

    /**
     * Builds the hot-city entries with a selected flag; if AppStore's city list has no value yet,
     * nothing is published and cityList keeps its previous value.
     */
    private fun markSelectedCities(needData: List<CityRegion>) {
        val theCacheData = mutableListOf<HotCityEntity>()
        val theSelectedCityCache = AppStore.cityList().value
        if (theSelectedCityCache != null) {
            if (theSelectedCityCache.isSuccess()) {
                needData.forEach { region ->
                    val isCache =
                        theSelectedCityCache.data!!.any { regionCache ->
                            regionCache.name.contains(region.name)
                        }
                    theCacheData.add(HotCityEntity(region, isCache))
                }
            } else {
                //没有缓存
                needData.forEach {
                    theCacheData.add(HotCityEntity(it, false))
                }
            }
            // Setting value directly needs the main thread; the only caller runs inside
            // viewModelScope, whose default dispatcher is the main one.
            cityList.value = theCacheData
        }
    }

    /**
     * Looked up from the singleton on every access instead of being kept in a field.
     */
    private val repository: WeatherRepositoryImp
        get() = WeatherRepositoryImp.getInstance()

    //省列表
    fun getProvinceList(): oOO0ooOO<List<CityRegion>> {
        return provinceList
    }

    fun getHotCityList(): oOO0ooOO<List<CityGroup>> {
        return hotCityList
    }

    fun getCityList(): oOO0ooOO<List<HotCityEntity>> {
        return cityList
    }

    /**
     * The holders stay private and mutable; the getters above hand out these same instances, so
     * observers see every later assignment.
     */
    private val provinceList = oOO0ooOO<List<CityRegion>>()
    private val hotCityList = oOO0ooOO<List<CityGroup>>()
    private val cityList = oOO0ooOO<List<HotCityEntity>>() //热门城市列表

    /**
     * Each call starts a new collection, and every Success it emits overwrites provinceList.
     */
    fun getProvinceInfo() {
        val needData = repository.getProvinceInfo()
        // EmptyCoroutineContext adds nothing, so collection runs on viewModelScope's own
        // dispatcher and stops when the view model is cleared.
        viewModelScope.launch(EmptyCoroutineContext) {
            needData.collect {
                when (it) {
                    is ValueHolder.Error -> {
                        Log.e("====", "getProvinceInfo: ${it.error}")
                    }
                    is ValueHolder.Loading -> {
                    }
                    is ValueHolder.Success -> {
                        // A Success with null data leaves the previous province list in place.
                        it.data?.let {
                            provinceList.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other loaders, results go to cityList through markSelectedCities, not to
     * hotCityList.
     */
    fun hotCity() {
        //需要处理缓存， 是否是有选中效果
        val needData = repository.getHotCity()
        viewModelScope.launch(EmptyCoroutineContext) {
            needData.collect {
                when (it) {
                    is ValueHolder.Error -> {
                        Log.e("====", "hotCity: ${it.error}")
                    }
                    is ValueHolder.Loading -> {
                    }
                    is ValueHolder.Success -> {
                        //处理缓存，城市选中的颜色
                        markSelectedCities(it.data!!)
                    }
                }
            }
        }

    }

    /**
     * Search results are written to hotCityList rather than cityList, so observers of hotCityList
     * receive the search matches.
     */
    fun searchCity(name: String) {
        val needData = repository.searchCity(name)
        viewModelScope.launch(EmptyCoroutineContext) {
            needData.collect {
                when (it) {
                    is ValueHolder.Error -> {
                        Log.e("====", "searchCity: ${it.error}")
                    }
                    is ValueHolder.Loading -> {
                    }
                    is ValueHolder.Success -> {
                        // A Success with null data keeps the earlier results.
                        it.data?.let {
                            hotCityList.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * 只操作一个城市缓存
     */
    fun recordCity(adcode: String) {
        // The IO dispatcher keeps the repository's clearCache call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearCache(adcode)
        }
    }
}
