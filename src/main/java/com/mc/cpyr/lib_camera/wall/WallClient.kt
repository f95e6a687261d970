/*
 * Provides one shared Retrofit setup for the wall endpoints, reached through getInstance. Creating
 * the client first initializes TxApiClient. The Retrofit object is built lazily on the first
 * getWallApi call, and each later call creates a new WallApi proxy from that same object.
 */
package com.mc.cpyr.lib_camera.wall

import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.http.HttpClientFactory
import com.dn.vi.app.cm.net.ServiceFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.mc.cpyr.txapi.TxApiClient
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WallClient {

    init {
        // Runs in every constructor call; through getInstance that happens once per process.
        TxApiClient.getInstance().init()
    }

    // Lazy initialization of Retrofit instance
    private val retrofit: Retrofit by lazy {
        val client: OkHttpClient = HttpClientFactory.createOkHttpClient(true, false)

        Retrofit.Builder()
            .baseUrl(ServiceFactory.baseUrlOrServer(StringDecryptor.decrypt2(byteArrayOf(), 209)))
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // Creates the API service
    fun getWallApi(): WallApi = retrofit.create(WallApi::class.java)

    companion object {
        // Lazy initialization of the singleton INSTANCE of WallClient
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // SYNCHRONIZED mode makes concurrent first callers share a single WallClient.
            WallClient()
        }

        // Accessor for the singleton INSTANCE of WallClient
        fun getInstance(): WallClient = lazyInstance.value
    }
}
