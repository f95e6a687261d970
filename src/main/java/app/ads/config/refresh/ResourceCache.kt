/*
 * Gives the first tier its own key store and timeout settings, so the cleanup pass inherited from
 * ExpiringCache works on that tier's counts and update time.
 */
package app.ads.config.refresh

import app.ads.config.refresh.CacheTiers.FirstKeyNames
import app.ads.config.refresh.CacheTiers.FirstTimeoutConfig
import app.cache.base.ExpiringCache
import app.cache.policy.CachePolicy.CacheSettings
import app.cache.policy.CachePolicy.CacheStore
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.logger.AppLogger

/**
 * 第一层级的缓存控制器
 *
 * 管理第一层级(First)的缓存数量和时效
 */
class ResourceCache(source: Any) : ExpiringCache(source) {

    /**
     * A new logger is created on every call, because this is an expression body rather than a
     * stored value.
     */
    override fun getLogger(): AppLogger.Logger = AppLogger.create(
        StringDecryptor.decrypt(byteArrayOf(), 4)
    )

    /**
     * The base class calls this only once, from its lazy store property.
     */
    override fun createStore(): CacheStore = FirstKeyNames()

    override fun createSettings(): CacheSettings = FirstTimeoutConfig()
}
