package com.dn.vi.app.cm.net

import com.dn.vi.app.cm.http.HttpClientFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a Retrofit service on the app's HTTP client (HttpClientFactory: the `app.server` setting sends its
 * requests to that server): JSON through Gson, calls as Rx streams. Retrofit asks for a base URL even where the
 * service's paths name their own host; an empty one is taken from `app.server`, and fails when that is unset.
 */
object ServiceFactory {

    fun <T> create(service: Class<T>, baseUrl: String, log: Boolean, retry: Boolean): T {
        return Retrofit.Builder()
            .baseUrl(baseUrlOrServer(baseUrl))
            .client(HttpClientFactory.createOkHttpClient(log, retry))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(service)
    }

    /** [baseUrl], or the `app.server` setting where it is empty (a hidden host). */
    fun baseUrlOrServer(baseUrl: String): String = baseUrl.ifEmpty { System.getProperty("app.server").orEmpty() }
}
