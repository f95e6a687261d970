/*
 * Retrofit endpoints that each take one cipher string as the value query parameter and emit the
 * parsed envelope as an RxJava Single.
 */
package com.tz.gg.appproxy.config

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    @GET("appCfg/v30")
    fun fetchAppConfig(@Query("value") cipher: String): Single<ApiResponse<AppConfig>>

    /**
     * The leading slash resolves this path from the host root, while appCfg/v30 resolves relative
     * to the base URL's path.
     */
    @GET("/atActive/V1")
    fun fetchActive(@Query("value") cipher: String): Single<ApiResponse<ReportCounter>>
}
