package com.mc.cpyr.lib_camera.wall

import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.net.HttpClients
import com.mc.cpyr.txapi.TxApiClient
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WallClient {

    init {
        TxApiClient.getInstance().init()
    }

    // Lazy initialization of Retrofit instance
    private val retrofit: Retrofit by lazy {
        val client: OkHttpClient = HttpClients.create(true, false)

        Retrofit.Builder()
            .baseUrl(StringDecryptor.decrypt2(byteArrayOf(), 209))
            .client(client)
            .addCallAdapterFactory(oOOOO0oo.oO00oOo0.oO00oOo0.oO00oOo0.oo00oOOo_2.o0O0OooO(OooOooo.oO00oOo0.oO00oOo0.ooooO00O.oO00oOo0.oooO0Ooo()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // Creates the API service
    fun getWallApi(): WallApi = retrofit.create(WallApi::class.java)

    companion object {
        // Lazy initialization of the singleton INSTANCE of WallClient
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WallClient()
        }

        // Accessor for the singleton INSTANCE of WallClient
        fun getInstance(): WallClient = lazyInstance.value
    }
}
