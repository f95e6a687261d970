/*
 * Runs one cleanup pass for a cache tier whose store, settings and logger come from subclasses.
 * startCleanup launches a coroutine that lowers the total count, then the per-key counter kept in
 * KeyValueStore, then pulls the stored update time back by one timeout.
 */
package app.cache.base

import app.cache.policy.CachePolicy.CacheSettings
import app.cache.policy.CachePolicy.CacheStore
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.logger.AppLogger
import com.dn.vi.app.repo.kv.KeyValueStore
import app.ads.launch2.CacheController
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

/**
 * 可过期缓存基类
 *
 * 提供缓存清理逻辑，子类实现具体的CacheStore和CacheSettings
 */
abstract class ExpiringCache(val source: Any) : CacheController {

    abstract fun getLogger(): AppLogger.Logger

    /**
     * 创建对应层级的 CacheStore 实现
     */
    protected abstract fun createStore(): CacheStore

    /**
     * 创建对应层级的 CacheSettings 实现
     */
    protected abstract fun createSettings(): CacheSettings

    /**
     * These are lazy so that the abstract factories are not called while the base constructor
     * runs, and each object is built once and reused.
     */
    protected val store: CacheStore by lazy { createStore() }
    protected val settings: CacheSettings by lazy { createSettings() }

    override fun startCleanup() {
        // startCleanup returns at once, and the coroutine is unscoped, so callers cannot wait for
        // it or cancel it.
        GlobalScope.launch {
            // 1. 递减总缓存数量
            val totalCount = store.getCount()
            // A zero or negative total is left unchanged, so this step never takes the count below
            // zero.
            if (totalCount > 0) {
                val newCount = totalCount - 1
                store.setCount(newCount)
                getLogger().log(EncodedStrings.logPrefix() + ByteDecoder.decode(byteArrayOf(), 78) + newCount + ByteDecoder.decode(byteArrayOf(), 32) + source + StringDecryptor.decrypt(byteArrayOf(), 203))
            }

            // 2. 递减Key对应的缓存数量
            val keyName = store.getKeyName()
            if (!keyName.isNullOrEmpty()) {
                // A failed read counts as zero, which leaves the key counter untouched.
                val keyCount = try {
                    KeyValueStore.getInstance().getInt(keyName, 0).await()
                } catch (e: Exception) {
                    0
                }
                if (keyCount > 0) {
                    KeyValueStore.getInstance().putInt(keyName, keyCount - 1)
                }
            }

            // 3. 将更新时间提前一个时效时长
            val lastUpdateTime = store.getUpdateTime()
            // A missing or non-numeric timeout gives 0 and skips the shift; "30" gives 30000 ms.
            val timeoutMs = (settings.getTimeoutSeconds().toLongOrNull() ?: 0L) * 1000L
            if (lastUpdateTime > 0 && timeoutMs > 0) {
                // 距上次更新已超过时效时长则不处理
                if (abs(System.currentTimeMillis() - lastUpdateTime) > timeoutMs) {
                    return@launch
                }
                // 基线减少一个时效时长，使过期时间再提前一个时效
                val newBaseline = (lastUpdateTime - timeoutMs - 1000L).coerceAtLeast(0L)
                store.setUpdateTime(newBaseline)
            }
        }
    }
}
