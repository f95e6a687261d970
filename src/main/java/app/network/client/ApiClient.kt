/*
 * Keeps one process-wide ApiClient, reached through getInstance, that builds two Retrofit service
 * proxies the first time each is asked for. Both proxies share one OkHttpClient, and each takes
 * its base URL from ServiceFactory.baseUrlOrServer given a decoded byte array.
 */
package app.network.client

import app.weather.service.ForecastService
import app.weather.service.IpService
import app.security.decrypt.ByteDecoder
import com.dn.vi.app.cm.http.HttpClients
import com.dn.vi.app.cm.net.ServiceFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The map REST and forecast clients; a hidden (empty) host is taken from the `app.server` setting (ServiceFactory.baseUrlOrServer). */
class ApiClient {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
         * build only one ApiClient.
         */
        private val instance: Lazy<ApiClient> = lazy { ApiClient() }

        fun getInstance(): ApiClient = instance.value
    }

    /**
     * Built when the first service is requested; both Retrofit builders below reuse this same
     * client and its connection pool.
     */
    private val httpClient: Lazy<OkHttpClient> = lazy {
        HttpClients.create(true, false)
    }

    private val apiService: Lazy<IpService> = lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(ServiceFactory.baseUrlOrServer(ByteDecoder.decode(byteArrayOf(), 8)))
            .client(httpClient.value)
            .build()
        retrofit.create(IpService::class.java)
    }

    private val configService: Lazy<ForecastService> = lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(ServiceFactory.baseUrlOrServer(ByteDecoder.decode(byteArrayOf(), 249)))
            .client(httpClient.value)
            .build()
        retrofit.create(ForecastService::class.java)
    }

    /**
     * Every call returns the same proxy, because the lazy delegate runs its builder only once.
     */
    fun getApiService(): IpService = apiService.value

    fun getConfigService(): ForecastService = configService.value
}
