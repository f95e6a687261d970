package com.dn.cxs.evnonex.base.api

import com.dn.cxs.evnonex.base.network.entity.weather.CurrentWeather
import com.dn.cxs.evnonex.base.network.entity.weather.DailyResponse
import com.dn.cxs.evnonex.base.network.entity.weather.HourlyResponse
import com.dn.cxs.evnonex.base.network.entity.weather.MinutelyResponse
import com.dn.cxs.evnonex.base.network.entity.weather.PrecipitationForecast
import com.dn.cxs.evnonex.base.network.entity.weather.RealtimeResponse
import com.dn.cxs.evnonex.base.network.entity.weather.WeatherData
import com.dn.cxs.evnonex.base.network.entity.weather.WeatherForecast
import io.reactivex.rxjava3.core.oO0o0oo_2
import retrofit2.oOOoOooO.Oooo00o_2
import retrofit2.oOOoOooO.o000Oo0O

/**
 * These calls are not suspend functions and return an RxJava type. The call adapter factory
 * registered in WeatherApiHolder is what lets them be created.
 */
interface WeatherApi {
    // 逐小时
    @Oooo00o_2("cy/hourly/v2")
    fun getHourly(
        @o000Oo0O("x") longitude: String,
        @o000Oo0O("y") latitude: String
    ):oO0o0oo_2<HourlyResponse<WeatherData>>

    // 实况
    @Oooo00o_2("cy/realtime/v2")
    fun getRealtime(
        @o000Oo0O("x") longitude: String,
        @o000Oo0O("y") latitude: String
    ):oO0o0oo_2<RealtimeResponse<CurrentWeather>>

    // 降水
    @Oooo00o_2("cy/minutely/v2")
    fun getMinutely(
        @o000Oo0O("x") longitude: String,
        @o000Oo0O("y") latitude: String
    ):oO0o0oo_2<MinutelyResponse<PrecipitationForecast>>

    // 日预报
    @Oooo00o_2("cy/daily/v4")
    fun getDaily(
        @o000Oo0O("x") longitude: String,
        @o000Oo0O("y") latitude: String
    ):oO0o0oo_2<DailyResponse<WeatherForecast>>
}
