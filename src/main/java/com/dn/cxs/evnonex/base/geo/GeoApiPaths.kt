/*
 * Holds a fixed list of geolocation-related endpoint path strings, exposed as a static field so
 * Java callers can read it directly.
 */
package com.dn.cxs.evnonex.base.geo

class GeoApiPaths{
    /**
     * The list is a mutable ArrayList, so any caller can add or remove entries at runtime.
     */
    companion object{

        //地理位置相关的接口路径
        @JvmStatic
        val paths=arrayListOf(
            "GetGeoAddressbyName/v1",
            "GetGeoAddressbyLocation/v1",
            "v3/geocode/regeo",
            "v3/ip",
            "cy/getIpAddr",
            "getHotCitys/v1",
            "getAreaListBySelect/v1",
            "getAreaListBySearch/v1",
            "recordCityClick/v1",
            "GetGeoAddressbyName/v2"
        )
    }
}
