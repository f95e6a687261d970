package com.mc.cpyr.weather.model.entity

import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo

/** A city of the city management page: the stored city, with its code (the adcode) and province. */
open class City : CityInfo() {

    var code: String
        get() = adCode
        set(value) {
            adCode = value
        }

    var province: String = ""
}
