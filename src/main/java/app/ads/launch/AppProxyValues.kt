/*
 * Supplies the base cache settings with a close delay and a note taken from the online config's
 * user info.
 */
package app.ads.launch

import app.ads.launch2.CacheSettingsBase
import com.tz.gg.appproxy.config.OnlineConfig

@Suppress("UNUSED")
class AppProxyValues : CacheSettingsBase() {
    override val closeDelay: Int
        get() {
            val proxy = OnlineConfig.getConfigOrDefault()?.getUserInfo()
            // Uses 50 when the config, user info or delay is null.
            return proxy?.getCloseDelay() ?: 50
        }

    override val note: String
        get() {
            val proxy = OnlineConfig.getConfigOrDefault()?.getUserInfo()
            return proxy?.getNote() ?: ""
        }
}
