package com.tz.gg.appproxy.config.http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor of the online-config requests: passes them on unchanged.
 */
class ConfigInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
