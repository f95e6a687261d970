/*
 * Wraps a single CityInfo as the item type of the header row.
 */
package com.dn.cxs.evnonex.weather.ui.city.viewbinder

import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo

data class CityHeaderBean(
    val cityInfo: CityInfo
)
