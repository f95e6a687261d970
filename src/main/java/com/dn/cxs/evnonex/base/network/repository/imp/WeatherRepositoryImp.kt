/*
 * Wraps the geo and area endpoints of the shared API client in cold Flows of ValueHolder results
 * (imported as Resource) that run on the IO dispatcher. Most public calls go through commonBlock,
 * and reverse geocoding goes through locationBlock; both unwrap the ResponseWrapper. Any exception
 * is caught and turned into an Error whose message depends on the network state at that moment.
 * Responses that fail the success checks complete the flow without emitting anything, so
 * collectors see no value. One lazily created instance is shared through getInstance.
 */
package com.dn.cxs.evnonex.base.network.repository.imp

import com.dn.cxs.evnonex.base.client.ApiHolder
import com.dn.cxs.evnonex.base.amap.response.AMapGeoEntity
import com.dn.cxs.evnonex.base.amap.response.Geocode
import com.dn.cxs.evnonex.base.amap.response.RegeocodeResponse
import com.dn.cxs.evnonex.base.amap.response.RegeoEntity
import com.dn.cxs.evnonex.base.amap.response.ResponseWrapper
import com.dn.vi.app.base.data.ValueHolder as Resource
import com.dn.vi.app.cm.logger.AppLogger
import com.vellafen.baselib.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WeatherRepositoryImp {
    /**
     * Read once, when the repository is constructed.
     */
    val weatherApi = ApiHolder.instance.geoApi

    /**
     * Emits Success only when the wrapper has data and succeeded, infocode is "10000" and
     * regeocode is non-null. Any other infocode emits the data-error message, and the remaining
     * cases end empty.
     */
    private fun <T> locationBlock(block: suspend () -> ResponseWrapper<RegeocodeResponse<T>>): Flow<Resource<T>> =
        flow {
            val response = block.invoke()
            if (!response.hasData || !response.isSuccess) {
                return@flow
            }
            val target: RegeocodeResponse<T>? = response.data
            if (target != null) {
                if (target.infocode == "10000") {
                    val geocode: T = target.regeocode ?: return@flow
                    emit(Resource.Success(geocode))
                } else {
                    emit(Resource.Error("数据异常,稍后再试"))
                }
            }
        }.catch {
            it.printStackTrace()
            AppLogger.warn("commonBlock${it.message}")
            if (NetworkUtils.isConnected()) {
                emit(Resource.Error("数据异常,稍后再试"))
            } else {
                emit(Resource.Error("无网络连接,请检查网络"))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * If hasData is true but data is null, the !! throws. The catch below then turns that into an
     * Error.
     */
    private fun <T> commonBlock(block: suspend () -> ResponseWrapper<T>): Flow<Resource<T>> =
        flow<Resource<T>> {
            val response = block.invoke()
            if (response.hasData && response.isSuccess) {
                emit(Resource.Success(response.data!!))
            }
        }.catch {
            it.printStackTrace()
            AppLogger.warn("commonBlock${it.message}")
            if (NetworkUtils.isConnected()) {
                emit(Resource.Error("数据异常,稍后再试"))
            } else {
                emit(Resource.Error("无网络连接,请检查网络"))
            }
        }.flowOn(Dispatchers.IO)

    fun getCityInfo(id: String) = commonBlock { weatherApi.getAreaListById(id) }

    fun searchCity(name: String) = commonBlock { weatherApi.getAreaListBySearch(name) }

    fun getProvinceInfo() = commonBlock { weatherApi.getAreaListBySelect() }

    /**
     * An empty adcode returns a single Error without calling the API.
     */
    fun getGeoLocationById(adcode: String): Flow<Resource<Geocode>> {
        if (adcode.isEmpty()) {
            return flow {
                emit(Resource.Error("数据异常,稍后再试"))
            }
        }
        return flow {
            val response: ResponseWrapper<AMapGeoEntity> =
                weatherApi.getGeoAddressByName(adcode)
            if (response.hasData && response.isSuccess) {
                val result: AMapGeoEntity = response.data ?: return@flow
                if (result.infocode == "10000" && !result.geocodes
                        .isNullOrEmpty()
                ) {
                    // Only the first geocode is used; a null first entry ends the flow empty.
                    val geocode: Geocode = result.geocodes!![0] ?: return@flow
                    emit(Resource.Success(geocode))
                } else {
                    emit(Resource.Error("数据异常,稍后再试"))
                }
            }
        }.catch {
            it.printStackTrace()
            AppLogger.warn("commonBlock${it.message}")
            if (NetworkUtils.isConnected()) {
                emit(Resource.Error("数据异常,稍后再试"))
            } else {
                emit(Resource.Error("无网络连接,请检查网络"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Only forwards the key to recordCityClick. There is no catch here, so failures reach the
     * caller.
     */
    suspend fun clearCache(key: String) {
        weatherApi.recordCityClick(key)
    }

    fun getHotCity() = commonBlock { weatherApi.getHotCitys() }

    fun getIpLocation() = commonBlock { weatherApi.getIpAddress() }

    fun getRegeoLocation(longitude: String, latitude: String): Flow<Resource<RegeoEntity>> {
        // For example, longitude "116.4" and latitude "39.9" give "116.4,39.9".
        val location = "$longitude,$latitude"
        return locationBlock {
            weatherApi.getGeoAddressByLocation(location)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls get the same instance.
         */
        private val instanceHolder: Lazy<WeatherRepositoryImp> =
            lazy {
                WeatherRepositoryImp()
            }

        fun getInstance(): WeatherRepositoryImp {
            return instanceHolder.value
        }
    }
}
