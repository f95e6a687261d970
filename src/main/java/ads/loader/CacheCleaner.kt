/*
 * Runs a three-step cleanup on a background coroutine each time cleanExpired is called. First it
 * lowers a stored count by one and logs the new value together with source. Next it lowers the
 * integer kept under the configured cache key in the key-value store. Last it moves a stored
 * timestamp back so it lands just past the expiry window. Both providers are created lazily on
 * first use and are read only inside the coroutine.
 */
package ads.loader

import ads.events.AppEventHub
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.repo.kv.KeyValueStore
import com.tz.gg.pipe.kl.ExpiryCleaner
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class CacheCleaner(val source: Any) : ExpiryCleaner {
    private val config by lazy { ConfigStringProvider() }
    private val store by lazy { RemoteConfigProvider() }

    override fun cleanExpired() {
        // cleanExpired returns at once, and the work runs in GlobalScope, so no lifecycle cancels
        // it.
        GlobalScope.launch {
            val cfgStore = config
            // 1、缓存数量清理
            val count = cfgStore.getCount()
            // A count of zero or below is left alone, so this step never makes it negative; a
            // count of 3 is stored as 2.
            if (count > 0) {
                val updates = count - 1
                cfgStore.setCount(updates)

                AppEventHub.logger.log(EncodedStrings.decodeCleanLogPrefix() + ByteDecoder.decode(byteArrayOf(), 23) + updates + ByteDecoder.decode(byteArrayOf(47, 116), 15) + source + StringDecryptor.decrypt2(byteArrayOf(), 96))
            }
            // 2、键值存储中该键的计数减一
            val cacheKey = config.cacheKey
            if (!cacheKey.isNullOrEmpty()) {
                // A failed read is treated as 0, which skips the decrement below.
                val currentCount = try {
                    KeyValueStore.instance.rx().getInt(cacheKey, 0).await()
                } catch (e: Exception) {
                    0
                }
                if (currentCount > 0) {
                    KeyValueStore.instance.rx().putInt(cacheKey, currentCount - 1).await()
                }
            }
            // 3、缓存过期时间
            val timestamp = cfgStore.getTimestamp()
            // 过期时长（秒）换算为毫秒
            val expireMs = (store.expireSeconds.toLongOrNull() ?: 0L) * 1000
            // A missing or non-numeric expiry gives 0 and skips this step; "30" seconds gives
            // 30000 ms.
            if (timestamp > 0 && expireMs > 0) {
                // 距时间戳已超过过期时长则不处理
                val outside = Math.abs(System.currentTimeMillis() - timestamp) > expireMs
                if (outside) return@launch
                // 将时间戳前移，使其视为已过期
                val expectValue = timestamp - expireMs - 1000
                cfgStore.setTimestamp(maxOf(expectValue, 0L))
            }
        }
    }
}
