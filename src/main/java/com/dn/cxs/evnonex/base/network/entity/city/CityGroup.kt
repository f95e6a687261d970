package com.dn.cxs.evnonex.base.network.entity.city

import com.google.gson.annotations.SerializedName

/**
 * A search hit: the region with the names of the regions above it ("广东省 广州市 天河区").
 */
class CityGroup : CityRegion() {
    @SerializedName("fullName")
    val fullName: String = ""
}
