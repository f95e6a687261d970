/*
 * Fetches the current time from a web server's Date response header and, when the value is
 * positive, passes it to ClockOffset and OnlineTimeCache. updateTime takes a RunGuard flag, picks
 * a random address, makes the request on the IO dispatcher and collects the result on Main. If the
 * random address fails, a fixed fallback address is tried, and any remaining error becomes 0L, so
 * the collector still runs and releases the guard.
 */
package com.tz.gg.appproxy.online

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.logger.AppLogger
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal object OnlineTimeTool {

    private val runGuard by lazy { RunGuard() }

    private val urls: List<String> = listOf(*arrayOf<String>())

    init {
        ByteDecoder.decode(byteArrayOf(), 34)
    }

    private fun pickRandomUrl(): String = urls[Random.nextInt(urls.size)]

    /** 网络时间拉取 */
    private fun fetchServerTime(url: String): Long {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.apply {
            requestMethod = StringDecryptor.decode(byteArrayOf(), 216)
            connectTimeout = 5000
            readTimeout = 5000
            connect()
        }
        // conn.date is the Date header in milliseconds since the epoch, or 0 when the header is
        // absent; a non-200 reply also gives 0, which updateTime ignores.
        return if (conn.responseCode == HttpURLConnection.HTTP_OK) {
            conn.disconnect()
            conn.date
        } else {
            conn.disconnect()
            0L
        }
    }

    /**
     * ===============
     * 更新网络时间
     * ========≧◔◡◔≦===
     */
    @Synchronized
    fun updateTime() {
        // A call made while an earlier update is still pending returns at once and starts no
        // second request.
        if (!runGuard.tryAcquire()) return

        GlobalScope.launch(Dispatchers.Main) {
            flow {
                val url = pickRandomUrl()
                try {
                    emit(fetchServerTime(url))
                } catch (e: Exception) {
                    AppLogger.log(
                        StringDecryptor.decode(byteArrayOf(), 155) + url +
                            ByteDecoder.decode(byteArrayOf(), 143) + e.message
                    )
                    // 随机地址失败时改用备用地址
                    emit(fetchServerTime(StringDecryptor.decode(byteArrayOf(), 169)))
                }
            }.catch { e ->
                AppLogger.log(StringDecryptor.decode(byteArrayOf(), 176) + e.message)
                // Emitting 0L here keeps the collector running, so the guard is released even
                // after both requests fail.
                emit(0L)
            }.flowOn(Dispatchers.IO).collect { time ->
                if (time > 0L) {
                    ClockOffset.setOffset(time)
                    OnlineTimeCache.initTime(time)
                    OnlineTimeCache.saveTime(time)
                }
                runGuard.release()
            }
        }
    }
}
