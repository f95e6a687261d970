/*
 * Declares the weather forecast endpoints as RxJava3 Observables. Each one takes longitude and
 * latitude as strings and sends them as the x and y query parameters. WeatherApiHolder builds the
 * implementation with a Retrofit call adapter for RxJava3. Nothing is sent when a method is
 * called; the request starts only when the returned Observable is subscribed to.
 */
package com.dn.cxs.evnonex.base.api

import com.dn.cxs.evnonex.base.network.entity.weather.CurrentWeather
import com.dn.cxs.evnonex.base.network.entity.weather.DailyResponse
import com.dn.cxs.evnonex.base.network.entity.weather.HourlyResponse
import com.dn.cxs.evnonex.base.network.entity.weather.MinutelyResponse
import com.dn.cxs.evnonex.base.network.entity.weather.PrecipitationForecast
import com.dn.cxs.evnonex.base.network.entity.weather.RealtimeResponse
import com.dn.cxs.evnonex.base.network.entity.weather.WeatherData
import com.dn.cxs.evnonex.base.network.entity.weather.WeatherForecast
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {
    // 逐小时
    @GET("cy/hourly/v2")
    fun getHourly(
        @Query("x") longitude: String,
        @Query("y") latitude: String
    ):Observable<HourlyResponse<WeatherData>>

    // 实况
    @GET("cy/realtime/v2")
    fun getRealtime(
        @Query("x") longitude: String,
        @Query("y") latitude: String
    ):Observable<RealtimeResponse<CurrentWeather>>

    // 降水
    @GET("cy/minutely/v2")
    fun getMinutely(
        @Query("x") longitude: String,
        @Query("y") latitude: String
    ):Observable<MinutelyResponse<PrecipitationForecast>>

    // 日预报
    @GET("cy/daily/v4")
    fun getDaily(
        @Query("x") longitude: String,
        @Query("y") latitude: String
    ):Observable<DailyResponse<WeatherForecast>>
}
