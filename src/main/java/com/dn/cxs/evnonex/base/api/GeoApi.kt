/*
 * Declares the Retrofit endpoints for geocoding, IP location and city lists. Each call is a
 * suspend function, so it has to run inside a coroutine. Each path is relative and is resolved
 * against the base URL that ApiHolder gives when it builds the service. Every call except
 * recordCityClick returns its payload inside a ResponseWrapper.
 */
package com.dn.cxs.evnonex.base.api

import com.dn.cxs.evnonex.base.amap.response.AMapGeoEntity
import com.dn.cxs.evnonex.base.amap.response.IpLocationV3Entity
import com.dn.cxs.evnonex.base.amap.response.RegeoEntity
import com.dn.cxs.evnonex.base.amap.response.RegeocodeResponse
import com.dn.cxs.evnonex.base.amap.response.ResponseWrapper
import com.dn.cxs.evnonex.base.network.entity.city.CityGroup
import com.dn.cxs.evnonex.base.network.entity.city.CityRegion
import retrofit2.http.GET
import retrofit2.http.Query

interface GeoApi {

    @GET("GetGeoAddressbyName/v2")
    suspend fun getGeoAddressByName(@Query("adcode") adcode: String): ResponseWrapper<AMapGeoEntity>


    @GET("getHotCitys/v1")
    suspend fun getHotCitys(): ResponseWrapper<List<CityRegion>>

    @GET("cy/getIpAddr")
    suspend fun getIpAddress():ResponseWrapper<IpLocationV3Entity>

    @GET("getAreaListBySelect/v1")
    suspend fun getAreaListBySelect(): ResponseWrapper<List<CityRegion>>

    /**
     * This uses the same path as getAreaListBySelect and only adds an id query parameter.
     */
    @GET("getAreaListBySelect/v1")
    suspend fun getAreaListById(@Query("id") id: String): ResponseWrapper<List<CityRegion>>

    @GET("GetGeoAddressbyLocation/v1")
    suspend fun getGeoAddressByLocation(@Query("location") location: String): ResponseWrapper<RegeocodeResponse<RegeoEntity>>

    @GET("getAreaListBySearch/v1")
    suspend fun getAreaListBySearch(@Query("name") name: String): ResponseWrapper<List<CityGroup>>

    /**
     * Returns Unit, so Retrofit does not convert any response body for this call.
     */
    @GET("recordCityClick/v1")
    suspend fun recordCityClick(@Query("adcode") adcode:String)
}
