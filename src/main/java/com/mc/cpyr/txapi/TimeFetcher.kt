/*
 * Fetches a time value over HTTP and returns it converted from milliseconds to whole seconds as a
 * decimal string. One lazily created instance is shared by all callers, and it holds a single
 * OkHttp client with 3-second read and write timeouts. fetchTime runs the request synchronously on
 * the calling thread, parses the body into TimeResponse with Gson, and reads data.time.
 */
package com.mc.cpyr.txapi

import android.util.Log
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class TimeFetcher {
    private val clientBuilder = OkHttpClient.Builder()
        .readTimeout(3000L, TimeUnit.MILLISECONDS)
        .writeTimeout(3000L, TimeUnit.MILLISECONDS)
    /**
     * Built once per instance, so every fetchTime call reuses the same client and its connection
     * pool.
     */
    private val client = clientBuilder.build()

    init {
        // Decoded value is not used.
        ByteDecoder.decode(byteArrayOf(), 57)
    }

    fun fetchTime(): String {
        val request = Request.Builder()
            .url(ByteDecoder.decode(byteArrayOf(), 192))
            .build()
        // execute blocks until the response arrives or fails with an IOException, so on Android
        // this cannot run on the main thread.
        val response = client.newCall(request).execute()
        val body = response.body
        // A null or empty body makes Gson return null, and the next line then throws; a missing
        // "data" or "t" field also throws, through the !! assertions.
        val jsonObj = Gson().fromJson(body?.string(), TimeResponse::class.java)
        val time = jsonObj.data!!.time
        Log.d(ByteDecoder.decode(byteArrayOf(), 40), ByteDecoder.decode(byteArrayOf(), 88) + time)
        // Integer division drops the remainder, for example "123456" becomes 123, and a
        // non-numeric time throws NumberFormatException.
        val sessioId = time!!.toLong() / 1000L
        return sessioId.toString()
    }

    companion object {
        private val instanceLazy: Lazy<TimeFetcher> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TimeFetcher() }
        val instance: TimeFetcher
            get() = instanceLazy.value

        init {
            // Decoded values are not used.
            ByteDecoder.decode(byteArrayOf(), 69)
            StringDecryptor.decode(byteArrayOf(), 117)
        }
    }
}
