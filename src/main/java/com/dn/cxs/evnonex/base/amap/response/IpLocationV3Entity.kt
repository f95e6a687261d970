/*
 * Gson maps an IP-location response onto this class, and every field defaults to null.
 * getIpLocation passes the raw location string to LocationParser to build an IpLocation.
 */
package com.dn.cxs.evnonex.base.amap.response

import com.dn.cxs.evnonex.base.location.LocationParser
import com.dn.cxs.evnonex.base.model.IpLocation
import com.google.gson.annotations.SerializedName

data class IpLocationV3Entity(
    @SerializedName("adcode")
    val adcode: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("infocode")
    val infocode: String? = null,
    @SerializedName("ip")
    val ip: String? = null,
    @SerializedName("isp")
    val isp: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("status")
    val status: String? = null
) {

    /**
     * The location string is parsed again on every call. The result is nullable because
     * LocationParser.parse returns IpLocation?.
     */
    fun getIpLocation(): IpLocation? {
        return LocationParser.parse(location)
    }

}
