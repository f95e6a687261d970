/*
 * Maps a reverse-geocoding result through Gson; the list fields keep their elements untyped as
 * Any?, so callers cast each entry themselves.
 */
package com.dn.cxs.evnonex.base.amap.response

import com.google.gson.annotations.SerializedName

/**
 * 逆地理编码实体
 */
data class RegeoEntity(
    @SerializedName("addressComponent") val addressComponent: AddressComponent?,  //地址组成元素
    @SerializedName("aois") val aois: List<Any?>?,   //区域信息列表
    @SerializedName("formatted_address") val formattedAddress: String?,  //结构化地址信息
    @SerializedName("pois") val pois: List<Any?>?,   //兴趣点信息
    @SerializedName("roadinters") val roadinters: List<Any?>?,  //道路交叉口
    @SerializedName("roads") val roads: List<Any?>?  //道路信息列表
) {

    /**
     * Replaces the data-class toString so the output is labeled AMapRegeoEntity and uses the JSON
     * key formatted_address.
     */
    override fun toString(): String {
        return "AMapRegeoEntity(addressComponent=$addressComponent, aois=$aois, formatted_address='$formattedAddress', pois=$pois, roadinters=$roadinters, roads=$roads)"
    }
}
