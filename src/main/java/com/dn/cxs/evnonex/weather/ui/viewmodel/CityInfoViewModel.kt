package com.dn.cxs.evnonex.weather.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dn.cxs.evnonex.base.network.entity.city.CityRegion
import com.dn.cxs.evnonex.base.network.repository.imp.WeatherRepositoryImp
import com.dn.vi.app.base.data.ValueHolder
import com.vellafen.baselib.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/** The city drill-down page's model: the regions under the one chosen, and the record of a chosen city. */
class CityInfoViewModel : BaseViewModel() {

    val cityList = MutableLiveData<List<CityRegion>>()

    private val repository: WeatherRepositoryImp
        get() = WeatherRepositoryImp.getInstance()

    fun loadSubCities(id: String) {
        viewModelScope.launch {
            repository.getCityInfo(id).collect {
                if (it is ValueHolder.Success) {
                    cityList.value = it.data
                }
            }
        }
    }

    fun refreshCity(adCode: String) {
        viewModelScope.launch {
            runCatching { repository.clearCache(adCode) }
        }
    }
}
