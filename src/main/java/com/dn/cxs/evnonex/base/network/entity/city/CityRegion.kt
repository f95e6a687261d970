package com.dn.cxs.evnonex.base.network.entity.city

import com.google.gson.annotations.SerializedName

/**
 * A region of the geo service's area lists: level 1 province, 2 city, 3 district.
 */
open class CityRegion {
    @SerializedName("id")
    val id: String = ""

    @SerializedName("name")
    val name: String = ""

    @SerializedName("adcode")
    val adCode: String = ""

    @SerializedName("level")
    val level: Int = 0
}
