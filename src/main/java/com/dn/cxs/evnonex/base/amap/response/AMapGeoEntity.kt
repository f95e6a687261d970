/*
 * Gson maps a geocode response onto this class: status and info codes, a count held as text, and
 * nullable geocode entries.
 */
package com.dn.cxs.evnonex.base.amap.response

import com.google.gson.annotations.SerializedName

data class AMapGeoEntity(
    @SerializedName("count")
    val count: String?,
    @SerializedName("geocodes")
    val geocodes: List<Geocode?>?,
    @SerializedName("info")
    val info: String?,
    @SerializedName("infocode")
    val infocode: String?,
    @SerializedName("status")
    val status: String?
)
