package com.dn.vi.app.cm.net

import com.dn.vi.app.cm.http.HttpClients
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds a Retrofit service on the app's HTTP client: JSON through Gson, calls as Rx streams. */
object ServiceFactory {

    fun <T> create(service: Class<T>, baseUrl: String, log: Boolean, retry: Boolean): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClients.create(log, retry))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(service)
    }
}
