/*
 * Pairs a city region with a flag saying whether it is local.
 */
package com.dn.cxs.evnonex.weather.ui.city.hotcity

import com.dn.cxs.evnonex.base.network.entity.city.CityRegion

data class HotCityEntity(
    val hotData: CityRegion,
    val isLocal: Boolean
)
