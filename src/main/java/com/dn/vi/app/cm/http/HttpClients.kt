package com.dn.vi.app.cm.http

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * OkHttp clients of the app.
 */
object HttpClients {

    /**
     * A new client; [log] adds a log of the requests, [retry] retries on connection failures.
     */
    @JvmStatic
    fun create(log: Boolean, retry: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .retryOnConnectionFailure(retry)
        if (log) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        }
        return builder.build()
    }
}
