/*
 * Retrofit call for an IP lookup that passes the key as a query parameter and returns the raw
 * body.
 */
package app.weather.service

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query

interface IpService {
    @GET("v3/ip")
    suspend fun getIpInfo(@Query("key") key: String): ResponseBody?

}
