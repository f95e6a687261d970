package com.dn.cxs.evnonex.base.api

import com.dn.cxs.evnonex.base.amap.response.AMapGeoEntity
import com.dn.cxs.evnonex.base.amap.response.IpLocationV3Entity
import com.dn.cxs.evnonex.base.amap.response.RegeoEntity
import com.dn.cxs.evnonex.base.amap.response.RegeocodeResponse
import com.dn.cxs.evnonex.base.amap.response.ResponseWrapper
import com.dn.cxs.evnonex.base.network.entity.city.CityGroup
import com.dn.cxs.evnonex.base.network.entity.city.CityRegion
import retrofit2.oOOoOooO.Oooo00o_2
import retrofit2.oOOoOooO.o000Oo0O

/**
 * Every call is a suspend function, so it must run inside a coroutine. Paths are relative to the
 * base URL set for GeoApi in ApiHolder.
 */
interface GeoApi {

    @Oooo00o_2("GetGeoAddressbyName/v2")
    suspend fun getGeoAddressByName(@o000Oo0O("adcode") adcode: String): ResponseWrapper<AMapGeoEntity>


    @Oooo00o_2("getHotCitys/v1")
    suspend fun getHotCitys(): ResponseWrapper<List<CityRegion>>

    @Oooo00o_2("cy/getIpAddr")
    suspend fun getIpAddress():ResponseWrapper<IpLocationV3Entity>

    @Oooo00o_2("getAreaListBySelect/v1")
    suspend fun getAreaListBySelect(): ResponseWrapper<List<CityRegion>>

    /**
     * Uses the same path as getAreaListBySelect. Only the added "id" parameter tells the two
     * requests apart.
     */
    @Oooo00o_2("getAreaListBySelect/v1")
    suspend fun getAreaListById(@o000Oo0O("id") id: String): ResponseWrapper<List<CityRegion>>

    @Oooo00o_2("GetGeoAddressbyLocation/v1")
    suspend fun getGeoAddressByLocation(@o000Oo0O("location") location: String): ResponseWrapper<RegeocodeResponse<RegeoEntity>>

    @Oooo00o_2("getAreaListBySearch/v1")
    suspend fun getAreaListBySearch(@o000Oo0O("name") name: String): ResponseWrapper<List<CityGroup>>

    /**
     * Declares no return value, so callers get nothing back from the reply.
     */
    @Oooo00o_2("recordCityClick/v1")
    suspend fun recordCityClick(@o000Oo0O("adcode") adcode:String)
}
