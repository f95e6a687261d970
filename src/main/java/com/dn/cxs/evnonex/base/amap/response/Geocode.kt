/*
 * Holds one geocode record that Gson fills from JSON. Fields typed Any? take whatever JSON value
 * arrives, so readers must check the type. The raw location string stays private, so callers get
 * coordinates only through getLatLon.
 */
package com.dn.cxs.evnonex.base.amap.response

import com.dn.cxs.evnonex.base.model.IpLocation
import com.dn.cxs.evnonex.base.location.LocationParser
import com.google.gson.annotations.SerializedName

/**
 * 高德地图返回的 Geocode 数据
 */
data class Geocode(
    @SerializedName("adcode") val adcode: String?, // 	行政区编码
    @SerializedName("city") val city: Any?,  //城市名称
    @SerializedName("citycode") val citycode: String?, //城市编码
    @SerializedName("country") val country: String?, //国家
    @SerializedName("district") val district: Any?, //区县名称
    @SerializedName("formatted_address") val formatted_address: Any?,
    @SerializedName("level") val level: Any?,
    @SerializedName("location") private val location: String?, //经纬度
    @SerializedName("province") val province: Any?, //省或直辖市名称
    @SerializedName("township") val township: Any? //乡镇信息
) {

    // 不参与 equals/hashCode/toString
    @SerializedName("latlon") private val latLon: IpLocation? = null //ip 详细信息

    /**
     * Parses the private location string with LocationParser on every call and caches nothing; the
     * result does not come from the latLon field.
     */
    fun getLatLon(): IpLocation? =
        LocationParser.parse(location)
}
