/*
 * Persists Timestamped objects as JSON strings in KeyValueStore and reads them back as RxJava
 * Singles. put serializes the value with Gson after refreshing a timestamp that DateUtils reports
 * as being on a different day. get loads the stored string and maps it through JsonDecoder, which
 * parses it into the requested Type and applies the same refresh.
 */
package com.mc.cpyr.lib_common.cache

import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.KeyValueStore.Record as CacheRecord
import com.dn.vi.app.repo.kv.KeyValueStore
import com.google.gson.Gson
import com.mc.cpyr.lib_common.utils.DateUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function as Mapper
import app.security.decrypt.ByteDecoder
import secure.strings.codec.core.decode.StringDecoder
import java.lang.reflect.Type

object KvCache {
    private val gson: Gson get() = Gson()
    private val logger get() = Logger.create(ByteDecoder.decode(byteArrayOf(), 84))

    /**
     * Stores [value] as JSON when it is a [Timestamped]; its timestamp is refreshed first
     * when it belongs to a different day. Other values are not stored.
     */
    fun put(key: String, value: Any?): Single<CacheRecord>? {
        // Values that are not Timestamped fall through to return null, so callers must handle a
        // null Single.
        if (value is Timestamped) {
            if (DateUtils.isDifferentDay(value.timestamp)) {
                logger.info("${ByteDecoder.decode(byteArrayOf(), 215)}${value.javaClass.simpleName}${StringDecoder.decode(byteArrayOf(), 129)}")
                logger.info("${ByteDecoder.decode(byteArrayOf(), 182)}${value.timestamp}${ByteDecoder.decode(byteArrayOf(), 90)}${System.currentTimeMillis()}${StringDecoder.decode(byteArrayOf(), 101)}")
                // Refreshing before serializing means the stored JSON carries the current time
                // instead of the earlier day's time.
                value.refresh()
            }
            val json = gson.toJson(value)
            val saved = KeyValueStore.store().save(key, json)
            return saved
        }
        return null
    }

    /**
     * The caller supplies the full Type so Gson can build T. The result is only cast to T; its
     * type is not checked.
     */
    fun <T : Timestamped> get(key: String, type: Type): Single<T> {
        return KeyValueStore.store().load(key)
            .map(JsonDecoder<T>(key, type))
    }

    private class JsonDecoder<T : Any>(private val key: String, private val type: Type?) :
        Mapper<String, T> {
        override fun apply(responseBody: String): T {
            // Keeps a parsed value so it is still returned if a later step fails
            var value: Timestamped? = null
            try {
                if (responseBody.isNullOrEmpty()) {
                    logger.warn("${ByteDecoder.decode(byteArrayOf(), 87)}$key${StringDecoder.decode(byteArrayOf(), 217)}")
                    return null as T
                }
                value = gson.fromJson<Timestamped>(responseBody, type)
                // A timestamp from an earlier day is refreshed in memory only. The stored JSON is
                // not rewritten.
                if (DateUtils.isDifferentDay(value?.timestamp)) {
                    value?.refresh()
                }
                logger.info(StringDecoder.decode(byteArrayOf(), 63) + "${value?.javaClass?.simpleName ?: StringDecoder.decode(byteArrayOf(), 159)}" + StringDecoder.decode(byteArrayOf(), 233) + "${value?.timestamp}")
                logger.debug(ByteDecoder.decode(byteArrayOf(), 135) + "${value?.toString()}")
                return value as T
            } catch (e: Exception) {
                logger.warn(StringDecoder.decode(byteArrayOf(), 126) + e.message)
            }
            return value as T
        }
    }
}
