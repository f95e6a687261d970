package com.dn.cxs.evnonex.base.client

import com.dn.cxs.evnonex.base.api.WeatherApi
import com.dn.vi.app.cm.http.HttpClientFactory
import convertkit.http.json.factory.JsonConverterFactory
import jsonkit.core.parser.provider.JsonProvider
import retrofit2.Retrofit

object WeatherApiHolder {

    private val weatherApiLazy: Lazy<WeatherApi> = lazy {
        // Unlike the AMap client, no configurer is registered here, so this code adds no
        // interceptor itself.
        val client = HttpClientFactory.createOkHttpClient(true, false)

        Retrofit.Builder()
            .baseUrl("https://forecast.example/")
            .addConverterFactory(JsonConverterFactory.create(JsonProvider.get()))
            .addCallAdapterFactory(retrofit2.oOO0ooOO.oO00oOo0.oO00oOo0.Oooo00o())
            .client(client)
            .build()
            .create(WeatherApi::class.java)
    }

    val weatherApi: WeatherApi
        get() = weatherApiLazy.value
}
