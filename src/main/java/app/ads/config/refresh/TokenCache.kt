/*
 * Gives the second tier its own key store and timeout settings, so the cleanup pass inherited from
 * ExpiringCache works on that tier's counts and update time.
 */
package app.ads.config.refresh

import app.ads.config.refresh.CacheTiers.SecondKeyNames
import app.ads.config.refresh.CacheTiers.SecondTimeoutConfig
import app.cache.base.ExpiringCache
import app.cache.policy.CachePolicy.CacheSettings
import app.cache.policy.CachePolicy.CacheStore
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.logger.AppLogger

/**
 * 第二层级的缓存控制器
 *
 * 管理第二层级(Second)的缓存数量和时效
 */
class TokenCache(source: Any) : ExpiringCache(source) {

    /**
     * A new logger is created on every call, because this is an expression body rather than a
     * stored value.
     */
    override fun getLogger(): AppLogger.Logger = AppLogger.create(
        StringDecryptor.decrypt(byteArrayOf(), 195)
    )

    /**
     * The base class calls this only once, from its lazy store property.
     */
    override fun createStore(): CacheStore = SecondKeyNames()

    override fun createSettings(): CacheSettings = SecondTimeoutConfig()
}
