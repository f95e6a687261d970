/*
 * Builds the WeatherApi Retrofit service once, on first access, and reuses it after that. It uses
 * Gson conversion and an RxJava3 call adapter.
 */
package com.dn.cxs.evnonex.base.client

import com.dn.cxs.evnonex.base.api.WeatherApi
import com.dn.vi.app.cm.http.HttpClientFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

object WeatherApiHolder {

    private val weatherApiLazy: Lazy<WeatherApi> = lazy {
        val client = HttpClientFactory.createOkHttpClient(true, false)

        Retrofit.Builder()
            .baseUrl("https://forecast.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()
            .create(WeatherApi::class.java)
    }

    val weatherApi: WeatherApi
        get() = weatherApiLazy.value
}
