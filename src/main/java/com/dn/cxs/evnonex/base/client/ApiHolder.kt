/*
 * Holds one lazily built instance each of the AmapService and GeoApi Retrofit services. The
 * instances live in a process-wide ApiHolder singleton. Each service is created on the first read
 * of its property and reused afterwards. Both HTTP clients get a WeatherInterceptor: the AMap
 * client through a registered configurer, and GeoApi through the builder callback passed to
 * ApiClient.
 */
package com.dn.cxs.evnonex.base.client

import com.dn.cxs.evnonex.base.api.AmapService
import com.dn.cxs.evnonex.base.api.GeoApi
import com.dn.vi.app.cm.http.HttpClientFactory
import com.vellafen.api.network.ApiClient
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.net.api.http.interceptor.weather.WeatherInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * API Holder单例
 * 提供各种API服务的实例
 */
class ApiHolder {

    companion object {
        /**
         * SYNCHRONIZED mode means that when several threads race on the first access, only one
         * ApiHolder is constructed.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiHolder() }
        val instance: ApiHolder
            get() = instanceLazy.value
    }

    // 高德地图相关API
    private val amapServiceLazy: Lazy<AmapService> = lazy {
        // Registration happens inside the same lazy block, just before createOkHttpClient, so it
        // runs only on the first read of amapService.
        HttpClientFactory.registerConfigurer(AmapClientConfigurer())
        val client = HttpClientFactory.createOkHttpClient(true, false)
        Retrofit.Builder()
            .baseUrl("https://restapi.amap.com")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(AmapService::class.java)
    }

    // 自定义地理位置相关API
    private val geoApiLazy: Lazy<GeoApi> = lazy {
        // The trailing lambda gets the client builder so that the interceptor can be added before
        // the service is created.
        ApiClient.createService(
            "https://geo-backend.example",
            GeoApi::class.java
        ) { builder -> builder.addInterceptor(WeatherInterceptor()) }
    }

    // 获取AmapService实例
    val amapService: AmapService
        get() = amapServiceLazy.value

    // 获取GeoApi实例
    val geoApi: GeoApi
        get() = geoApiLazy.value

    private class AmapClientConfigurer : HttpClientFactory.ClientConfigurer {

        override fun configureClient(builder: OkHttpClient.Builder?) {
            // The safe call skips the step when the builder is null.
            builder?.addInterceptor(WeatherInterceptor())
        }

        override fun configureRetrofit(clazz: Class<*>?, retrofitBuilder: Retrofit.Builder?) {
            // can be null, do nothing
        }

    }
}
