/*
 * An OkHttp interceptor that rewrites requests whose joined path exactly matches an entry in
 * GeoApiPaths.paths. Matching GET requests are dispatched by scheme and host. One host gets a key
 * query parameter appended. Two others have their query folded, together with common app
 * parameters, into one signed parameter. Other hosts, other methods and non-matching paths proceed
 * as received.
 */
package app.net.api.http.interceptor.weather

import com.dn.cxs.evnonex.base.geo.GeoApiPaths
import com.dn.vi.app.cm.logger.AppLogger
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.RequestSigner
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class WeatherInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var request = chain.request()
        if (isWhitelistedUrl(request)) {
            AppLogger.log("WeatherInterceptor执行 输入Url:" + request.url.toUrl())
            if ("GET" == request.method) {
                request = dispatchByHost(request)
            } else if ("POST" == request.method) {
                request = handlePost(request)
            }
        }
        return chain.proceed(request)
    }

    private fun dispatchByHost(request: Request): Request {
        // Only scheme and host are compared, so the port and the path do not affect which branch
        // is taken.
        return when (request.url.scheme + "://" + request.url.host) {
            "https://restapi.amap.com" -> addKeyParam(request)
            "https://api.service.example", "http://192.168.1.38" -> addSignedParams(request)
            else -> request
        }
    }

    private fun addKeyParam(request: Request): Request {
        val builder: HttpUrl.Builder = request.url.newBuilder()
        builder.addQueryParameter("key", "")
        return request.newBuilder().url(builder.build()).build()
    }

    /**
     * Joins the path segments with slashes and no leading slash. For example, /v1/now becomes
     * v1/now and /a/ becomes a/. The result must equal a whitelist entry exactly.
     */
    private fun isWhitelistedUrl(request: Request): Boolean {
        val slist: List<String> = request.url.pathSegments
        val urlPath = StringBuilder()
        for ((index,s) in slist.withIndex()) {
            if (index + 1 == slist.size) {
                urlPath.append(s)
                break
            }
            urlPath.append(s).append("/")
        }
        if (matchesWhitelist(urlPath.toString())) {
            return true
        }

        return false
    }

    private fun matchesWhitelist(path: String): Boolean {
        for (p in GeoApiPaths.paths) {
            if (p == path) {
                AppLogger.log("WeatherInterceptor执行 白名单匹配:" + path)
                return true
            }
        }
        AppLogger.log("WeatherInterceptor执行 名单不匹配:" + path)
        return false
    }

    private fun addSignedParams(request: Request): Request {
        // The common parameters come first, followed by the request's own parameters in
        // queryParameterNames order.
        val params: MutableList<Pair<String, String>> = buildCommonParams()
        val iterator = request.url.queryParameterNames.iterator()
        val builder: HttpUrl.Builder = request.url.newBuilder()
        while (iterator.hasNext()) {
            val name = iterator.next()
            // Only the first value of a repeated name is signed, yet every value is removed. A
            // name given without a value is removed but never signed. The outgoing URL therefore
            // keeps none of the original query.
            val value: String? = request.url.queryParameterValues(name)[0]
            if (value != null) {
                params.add(name to value)
            }
            builder.removeAllQueryParameters(name)
        }
        // The signature of the combined list becomes the single added query parameter, named
        // value.
        builder.addQueryParameter("value", RequestSigner.sign(params))
        AppLogger.log(
            "CalendarInterceptor执行 输出Url:" + builder.build().toUrl()
        )
        return request.newBuilder().url(builder.build()).build()
    }


    private fun handlePost(request: Request): Request {
        return request
    }

    /**
     * 添加公共参数
     * @return params
     */
    fun buildCommonParams(): MutableList<Pair<String, String>> {
        val proxy = AppProxy
            return mutableListOf(
                "appid" to proxy.getAppId(),
                "prjid" to proxy.appInfo?.appName.orEmpty(),
                "" to proxy.channel,
                "platform" to "android",
                "imei" to proxy.getDelegateName(),
                "oaid" to proxy.getDelegateLabel(),
                "" to proxy.getDelegateText(),
                "timestamp" to System.currentTimeMillis().toString()
            )
    }
}
