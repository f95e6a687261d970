/*
 * Retrofit call for the daily forecast: longitude goes out as query x and latitude as y, and the
 * raw body comes back unparsed.
 */
package app.weather.service

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query

interface ForecastService {
    @GET("cy/daily/v4")
    suspend fun getDailyForecast(
        @Query("x") longitude: String,
        @Query("y") latitude: String
    ): ResponseBody?

}
