/*
 * Collects device and app attributes into a string map for callers. collectInfo copies a map built
 * once on first use, then adds a key value held in a TimedCache and a locale string, in that
 * order. The key is produced by decode only when the cache is empty. The locale is read only when
 * the AppProxy flag is on, and it is prefix-filtered unless the caller asks for relaxed output.
 */
package com.tz.gg.appproxy.device

import android.os.Build
import app.config.xml.SystemPropertyReader
import app.device.info.support.DeviceFeatures
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.util.ConfigBean
import com.dn.vi.app.cm.cache.TimedCache
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.pipe.router.RouterFacade
import java.util.Locale

object DeviceInfo {

    // Cached value expires after 30 seconds
    private val cache = TimedCache<String>(30_000)

    // Device properties are collected once, on first use
    private val lazyInfoMap: Map<String, String> by lazy { buildInfoMap() }

    /**
     * A null or empty cache entry counts as a miss, so an empty result from decode is recomputed
     * on every access instead of being reused.
     */
    private val cachedKey: String
        get() {
            val existing = cache.get()
            if (!existing.isNullOrEmpty()) return existing
            val resolved = decode()
            cache.set(resolved)
            return resolved
        }

    private fun decode(): String {
        // Readiness is checked only on a cache miss, and the result stays cached afterwards even
        // if RouterFacade becomes ready later.
        return if (RouterFacade.isReady()) {
            ByteDecoder.decode(byteArrayOf(),161)
        } else {
            StringDecryptor.decrypt2(byteArrayOf(),34)
        }
    }

    // Keeps the value only when it starts with one of the known prefixes
    private fun normalized(locale: String): String {
        // Any other value, including the empty string fetchLocale passes when the flag is off,
        // becomes an empty string.
        val allowed = if (locale.startsWith(EncodedStrings.firstPrefix())
            || locale.startsWith(EncodedStrings.secondPrefix())
        ) locale else ""
        return allowed
    }

    /**
     * If any read here throws, the lazy initializer fails, and lazyInfoMap tries again on its next
     * access.
     */
    private fun buildInfoMap(): MutableMap<String, String> {
        val info = mutableMapOf<String, String>()
        info[StringDecryptor.decrypt2(byteArrayOf(),103)] = Build.BRAND
        info[ByteDecoder.decode(byteArrayOf(),216)] = Build.MODEL
        info[ByteDecoder.decode(byteArrayOf(),244)] = Build.VERSION.SDK_INT.toString()
        info[StringDecryptor.decrypt2(byteArrayOf(),150)] = SystemPropertyReader().read()
        info[StringDecryptor.decrypt2(byteArrayOf(),207)] = DeviceFeatures.describe()
        info[StringDecryptor.decrypt2(byteArrayOf(),173)] = AppProxy.instance.getCachedAppName()
        return info
    }

    /**
     * Returns a new map on each call. An exception is caught inside apply, so the result can be
     * partial. For example, a failure in cachedKey leaves only the device entries.
     */
    fun collectInfo(relaxed: Boolean): HashMap<String, String> {
        return HashMap<String, String>().apply {
            try {
                putAll(lazyInfoMap)
                put(ByteDecoder.decode(byteArrayOf(),169), cachedKey)
                put(StringDecryptor.decrypt2(byteArrayOf(),226), fetchLocale(relaxed))
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }

    /**
     * The next cachedKey read then misses and runs decode again.
     */
    fun clearCache() {
        cache.set(null)
    }

    private fun fetchLocale(skipFilter: Boolean): String {
        // The value is lowercased with the default locale, so the prefix check in normalized sees
        // lowercase text.
        val locale = if (AppProxy.instance.isFlagEnabled())
                ConfigBean.instance.resolve(AppContextHolder.getContext()).lowercase(Locale.getDefault())
            else ""
        return if (skipFilter) {
            locale
        } else {
            normalized(locale)
        }
    }
}
