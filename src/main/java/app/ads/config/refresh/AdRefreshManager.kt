/*
 * Blocks ad loading by checking two stored refresh timestamps, one for each CacheController, and
 * throwing when either one was written too recently. ensureFreshConfig reads both timestamps
 * through KvSettings and TimedKvSettings. Those classes wrap the lazily built controllers and the
 * shared KeyValueStore. Each controller pairs a settings class, whose timeout comes from
 * OnlineConfig, with a key-name class built from the encoded keys declared at the top. The first
 * controller's window is always tested before the second's.
 */
package app.ads.config.refresh

import app.ads.launch2.CacheController
import app.ads.launch2.CacheController.CacheSettingsBase
import app.ads.launch2.CacheController.CacheStoreBase
import ads.guard.AdTask
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.logger.AppLogger
import com.dn.vi.app.repo.kv.KeyValueStore
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.pipe.AdsException
import kotlin.math.abs
import kotlinx.coroutines.rx3.await

/**
 * Checks whether config or ad zones need refresh before ads are loaded.
 * A refresh is only allowed if at least
 * `OnlineConfig.configOrDefault.userInfo.pollInterval` seconds (120 by default) have passed
 * since the last refresh of both cache controllers.
 */
object AdRefreshManager {
    /**
     * Key names are loaded from EncodedStrings once, when the object initializes, and the key-name
     * classes below reuse them.
     */
    val firstSecondaryKey = EncodedStrings.loadAdUnitKey()
    val firstQuaternaryKey = EncodedStrings.loadBannerKey()
    val firstPrimaryKey = EncodedStrings.decodeString17()
    val firstTertiaryKey = EncodedStrings.decodeString37()
    /**
     * KvSettings uses this integer key directly against KeyValueStore, not through either
     * controller.
     */
    val retryCountKey = EncodedStrings.decodeText58()
    val secondSecondaryKey = EncodedStrings.loadNativeKey()
    val secondQuaternaryKey = EncodedStrings.loadOpenKey()
    val secondPrimaryKey = EncodedStrings.loadConfigKey()
    val secondTertiaryKey = EncodedStrings.loadAppOpenKey()
    /**
     * Built on first use, so the first KvSettings call that touches it constructs it.
     */
    private val firstCacheController by lazy {
        CacheController(
            FirstTimeoutConfig(),
            FirstKeyNames(),
            AppLogger.getLogger(StringDecryptor.decrypt2(byteArrayOf(), 82))
        )
    }

    private val secondCacheController by lazy {
        CacheController(
            SecondTimeoutConfig(),
            SecondKeyNames(),
            AppLogger.getLogger(StringDecryptor.decrypt2(byteArrayOf(), 97))
        )
    }

    val kvSettings = KvSettings()
    val timedKvSettings = TimedKvSettings()
    /**
     * Returns when the check is complete.
     * Throws [AdsException] if not due
     */
    suspend fun ensureFreshConfig(task: AdTask) {
        // Converts seconds to milliseconds. A pollInterval of 300 gives 300,000 ms, and a missing
        // config or value falls back to 120,000 ms.
        val cacheWindowMs =
            (OnlineConfig.configOrDefault?.userInfo?.pollInterval ?: 120L) * 1_000L
        val lastRefresh = kvSettings.getLastRefreshTime()
        // Because of abs, a stored time in the future also counts as elapsed: a timestamp 30 s
        // ahead yields 30,000 ms. With no stored time the value is 0, so elapsed equals the
        // current epoch milliseconds and the check passes.
        val elapsedSinceRefresh = abs(System.currentTimeMillis() - lastRefresh)
        // Example: with a 120,000 ms window, a refresh 50 s ago gives 50,000 < 120,000, so the
        // call throws with code 152.
        if (elapsedSinceRefresh < cacheWindowMs) {
            val message =
                StringDecryptor.decrypt2(byteArrayOf(), 65) + task + StringDecryptor.decrypt2(byteArrayOf(), 233) + EncodedStrings.timeUnit() + " " + (cacheWindowMs)
            throw AdsException(152, message)
        }
        // Reached only after the first window has passed, and the same window is then applied to
        // the second controller's timestamp.
        val secondLastRefresh = timedKvSettings.getSecondLastRefresh()
        val elapsedSinceSecondRefresh = abs(System.currentTimeMillis() - secondLastRefresh)
        if (elapsedSinceSecondRefresh < cacheWindowMs) {
            val message =
                StringDecryptor.decrypt2(byteArrayOf(), 147) + task + ByteDecoder.decode(byteArrayOf(), 236) + EncodedStrings.loadText232() + " " + (cacheWindowMs)
            throw AdsException(152, message)
        }
    }

    class KvSettings {

        suspend fun setRefreshEnabled(value: Boolean) = firstCacheController.setEnabled(value)

        /**
         * Writes value under retryCountKey and returns it unchanged.
         */
        suspend fun getStoredLimit(value: Int): Int {
            KeyValueStore.store().putInt(retryCountKey, value).await()
            return value
        }
        suspend fun isRefreshEnabled(): Boolean = firstCacheController.isEnabled()

        /**
         * Reads the long stored under the controller's storageKey; a missing entry reads as 0.
         */
        suspend fun getLastRefreshTime(): Long = KeyValueStore.store().getLong(firstCacheController.settings.storageKey).await()?.timestamp ?: 0

        suspend fun isRefreshPaused(): Boolean = firstCacheController.isPaused()

        suspend fun disableRefresh(): Boolean = firstCacheController.setPaused(false)

        /**
         * Returns 0 when nothing has been stored.
         */
        suspend fun getRetryCount(): Int =
            KeyValueStore.store().getInt(retryCountKey, 0).await()

    }
    /**
     * Mirrors KvSettings for the second controller, without retry-count access.
     */
    class TimedKvSettings {

        suspend fun isSecondRefreshEnabled(): Boolean = secondCacheController.isEnabled()

        suspend fun isSecondRefreshPaused(): Boolean = secondCacheController.isPaused()

        suspend fun getSecondLastRefresh(): Long = KeyValueStore.store().getLong(secondCacheController.settings.storageKey).await()?.timestamp ?: 0

        suspend fun disableSecondRefresh(): Boolean = secondCacheController.setPaused(false)

        suspend fun setSecondRefreshEnabled(value: Boolean) =  secondCacheController.setEnabled(value)
    }
    class FirstTimeoutConfig : CacheSettingsBase() {
        /**
         * Read from cacheWindow on every access, defaulting to 60.
         */
        override val timeout get() = OnlineConfig.configOrDefault?.userInfo?.cacheWindow ?: 60L
        override val retryLimit =50
        override val tag get() = ""
    }

    class SecondTimeoutConfig : CacheSettingsBase() {
        /**
         * Unlike in FirstTimeoutConfig, tag here is a stored value rather than a getter, and
         * timeout comes from fetchDelay.
         */
        override val timeout get() = OnlineConfig.configOrDefault?.userInfo?.fetchDelay ?: 60L
        override val retryLimit = 50
        override val tag = ""
    }

    /**
     * Maps the first set of encoded keys onto the four slots CacheStoreBase expects.
     */
    class FirstKeyNames : CacheStoreBase() {
        override val primaryKey = firstPrimaryKey
        override val secondaryKey = firstSecondaryKey
        override val tertiaryKey = firstTertiaryKey
        override val quaternaryKey = firstQuaternaryKey
    }

    /**
     * Does the same mapping for the second controller's keys.
     */
    class SecondKeyNames : CacheStoreBase() {
        override val primaryKey = secondPrimaryKey
        override val secondaryKey = secondSecondaryKey
        override val tertiaryKey = secondTertiaryKey
        override val quaternaryKey = secondQuaternaryKey
    }

}
