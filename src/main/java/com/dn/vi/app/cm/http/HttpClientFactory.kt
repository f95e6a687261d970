package com.dn.vi.app.cm.http

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Builds the app's OkHttp clients; the registered configurers add their interceptors to each.
 *
 * Setting: the JVM system property `app.server` (e.g. `http://127.0.0.1:8080`) sends every request of
 * these clients to that server, path and query kept, after the app's own interceptors ran. Unset, the
 * hosts that the code names stand.
 */
object HttpClientFactory {

    interface ClientConfigurer {
        fun configureClient(builder: OkHttpClient.Builder?)
        fun configureRetrofit(clazz: Class<*>?, retrofitBuilder: Retrofit.Builder?)
    }

    private val configurers = CopyOnWriteArrayList<ClientConfigurer>()

    @JvmStatic
    fun registerConfigurer(configurer: ClientConfigurer) {
        configurers.addIfAbsent(configurer)
    }

    @JvmStatic
    fun createOkHttpClient(log: Boolean, retry: Boolean): OkHttpClient {
        val builder = HttpClients.create(log, retry).newBuilder()
        configurers.forEach { it.configureClient(builder) }
        return redirect(builder).build()
    }

    /** Adds, last, the redirect to the server that `app.server` names; nothing when it is unset. */
    @JvmStatic
    fun redirect(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val server = System.getProperty("app.server")?.toHttpUrl() ?: return builder
        return builder.addInterceptor { chain ->
            val url = chain.request().url.newBuilder()
                .scheme(server.scheme).host(server.host).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }
}
