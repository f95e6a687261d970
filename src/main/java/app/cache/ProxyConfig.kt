/*
 * Keeps one token decoded when the object is first used, and reads route channels from the online
 * config each time they are asked for.
 */
package app.cache

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.AppProxyConfig

internal object ProxyConfig {
    val token: String

    init {
        val strings = EncodedStrings
        // decoded once at start; only the token is kept
        strings.decodeProxyText()
        token = strings.decodeText11()
        ByteDecoder.decode(byteArrayOf(), 56)
        ByteDecoder.decode(byteArrayOf(), 61)
        StringDecryptor.decrypt2(byteArrayOf(), 7)
    }

    private val config: OnlineConfig
        get() = OnlineConfig

    /**
     * Each read calls configOrDefault afresh, so a null config, user info or label list gives an
     * empty list.
     */
    val channels: List<AppProxyConfig.RouteItem>
        get() {
            val appConfig = config.configOrDefault
            return appConfig?.userInfo?.labelText
                ?: emptyList()
        }
}
