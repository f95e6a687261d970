/*
 * Builds OkHttp clients and Retrofit services: createService calls buildClient, then
 * buildRetrofit, then creates the service interface. Each builder starts with the shared
 * Dispatcher, a proxy selector that always connects directly, a 10 MiB disk cache under the app
 * cache directory, a header interceptor, timeouts and body-level logging. The caller's customizer
 * can then change the builder before HttpClientFactory.redirect is applied and the client is
 * built. Each call makes a new client and a new Retrofit instance.
 */
package com.vellafen.api.network

import android.os.Build
import app.security.decrypt.StringDecryptor
import com.vellafen.api.filecache.AppContext
import com.vellafen.api.filecache.LogTagProvider
import com.vellafen.api.media.Consumer
import com.vellafen.api.network.converter.ConverterProvider
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.dn.vi.app.cm.http.HttpClientFactory

object ApiClient {

    init {
        // Created but never used.
        androidx.collection.ArrayMap<String, Any>()
    }

    /**
     * Created on first use and reused afterwards, so every builder from buildClient starts with
     * the same request queue and concurrency limits.
     */
    private val dispatcherLazy = lazy { Dispatcher() }

    private fun getDispatcher(): Dispatcher {
        return dispatcherLazy.value
    }

    fun buildClient(customizer: Consumer<OkHttpClient.Builder>?): OkHttpClient {
        // 10L * 1024 * 1024 gives 10,485,760 bytes of response cache. Connecting may take 10 s,
        // reads and writes may each take up to 300 s, and failed connections are retried.
        val builder = OkHttpClient.Builder()
            .dispatcher(getDispatcher())
            .proxySelector(NoProxySelector())
            .cache(Cache(File(AppContext.context.cacheDir, StringDecryptor.decrypt(byteArrayOf(), 236)), 10L * 1024 * 1024))
            .addInterceptor(HeaderInterceptor(StringDecryptor.decrypt(byteArrayOf(), 141) + Build.VERSION.SDK_INT + ";"))
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(300L, TimeUnit.SECONDS)
            .readTimeout(300L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        val logging = HttpLoggingInterceptor(HttpLogger())
        // BODY level logs headers and full request and response bodies through HttpLogger.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(logging)

        // Runs after every default is set, so the customizer can override any of them. A null
        // customizer leaves the defaults as they are.
        customizer?.accept(builder)
        return HttpClientFactory.redirect(builder).build()
    }

    fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        // Retrofit uses the first call adapter factory that accepts a return type, so the
        // Schedulers.io() factory takes precedence and RxJava calls subscribe on the io scheduler.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(ConverterProvider.provide())
            .build()
    }

    /**
     * The customizer defaults to null, which gives the plain default client.
     */
    fun <T> createService(baseUrl: String, service: Class<T>, customizer: Consumer<OkHttpClient.Builder>? = null): T {
        val okHttpClient = buildClient(customizer)
        return buildRetrofit(baseUrl, okHttpClient).create(service)
    }

    private class NoProxySelector : ProxySelector() {
        /**
         * Returning only NO_PROXY ignores any system proxy settings, and connectFailed does
         * nothing.
         */
        override fun select(uri: URI?): List<Proxy?> = listOf(Proxy.NO_PROXY)
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
    }

    private class HeaderInterceptor(private val userAgent: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The header's name is a hidden string, which reads as "": no header then.
            val name = StringDecryptor.decrypt(byteArrayOf(), 236)
            if (userAgent.isNotEmpty() && name.isNotEmpty()) {
                // header() replaces any existing value under that name, while the method and body
                // are copied over unchanged.
                val newRequest = request.newBuilder()
                    .header(name, userAgent)
                    .method(request.method, request.body)
                    .build()
                return chain.proceed(newRequest)
            }
            return chain.proceed(request)
        }
    }

    private class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            // Each log line goes to LogTagProvider.debug under one fixed tag.
            LogTagProvider.debug(StringDecryptor.decrypt(byteArrayOf(), 17), message)
        }
    }
}
