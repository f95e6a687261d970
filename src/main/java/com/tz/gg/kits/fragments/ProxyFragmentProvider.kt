package com.tz.gg.kits.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.o0Oo0O00
import com.dn.vi.app.base.AppContext
import com.dn.vi.app.cm.Logger
import com.tz.gg.appproxy.AppGate
import com.tz.gg.appproxy.ProxyController
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.AdConfig
import com.tz.gg.appproxy.config.bean.AdConfigReader
import com.tz.gg.appproxy.config.bean.ProxyTabConfig
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.oO0o0oo_2
import support.router.launch.core.api.Router
import app.strings.EncodedStrings
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class ProxyFragmentProvider(
    private val config: ProxyTabConfig.TabItem?,
    private val owner: o0Oo0O00,
    private val keepAlive: Boolean,
    private val primaryTab: Boolean,
    private val cacheEnabled: Boolean = false,
    private val prefetch: Boolean = false,
) : FragmentSource {

    override fun load(): oO0o0oo_2<Fragment> {
        var adConfig: AdConfig?

        if (config != null) {
            if (config.type.isNullOrEmpty() && config.type != ByteDecoder.decode(byteArrayOf(), 64)) {
                Logger.AppLogger.info(StringDecryptor.decrypt2(byteArrayOf(), 44) + config.type + "]")
                return oO0o0oo_2.o0O0OOoo(IllegalStateException(EncodedStrings.decodeString21()))
            }
        }

        if (AppGate.isProxyAllowed(AppContext.AppContextHolder.instance.get())) {
            AppGate.reportFirstEvent(13)
            Logger.AppLogger.info(StringDecryptor.decrypt2(byteArrayOf(), 203) + EncodedStrings.decodeString51())
            return oO0o0oo_2.o0O0OOoo(IllegalStateException(EncodedStrings.decodeString21()))
        }
        if (AppGate.isAllowed) {
            AppGate.reportSecondEvent(13)
            Logger.AppLogger.info(StringDecryptor.decrypt2(byteArrayOf(), 55) + EncodedStrings.decodeString47())
            return oO0o0oo_2.o0O0OOoo(IllegalStateException(EncodedStrings.decodeString21()))
        }
        if (AppGate.isRestrictedLocale()) {
            AppGate.reportThirdEvent(13)
            Logger.AppLogger.info(StringDecryptor.decrypt2(byteArrayOf(), 21) + EncodedStrings.decodeString75())
            return oO0o0oo_2.o0O0OOoo(IllegalStateException(EncodedStrings.decodeString21()))
        }

        adConfig = findConfig()
        if (adConfig != null && !adConfig.sdkType.isNullOrEmpty()) {
            return if (adConfig.isSecondarySdkType) {
                NewsFragmentLoader(owner, AdConfigReader(adConfig), keepAlive).loadFragment()
            } else if (adConfig.isPrimarySdkType) {
                createFragment(adConfig, keepAlive)
            } else {
                createFragment(adConfig, keepAlive)
            }
        }

        // No usable online config: fall back to a default ad config for this tab
        if (config != null) {
            if (!config.sdkType.isNullOrEmpty() || config.type == StringDecryptor.decrypt2(byteArrayOf(), 96)) {
                Logger.AppLogger.warn(StringDecryptor.decrypt2(byteArrayOf(), 91))
                adConfig = AdConfig().apply {
                    sdkType = ByteDecoder.decode(byteArrayOf(), 128)
                }
                return createFragment(adConfig, keepAlive)
            }
        }

        return oO0o0oo_2.o0O0OOoo(IllegalStateException(StringDecryptor.decrypt2(byteArrayOf(), 2) + adConfig?.sdkType + ']'))
    }

    fun findConfig(): AdConfig? {
        return OnlineConfig.getConfigOrDefault()?.msgConfig
    }

    private fun createFragment(config: AdConfig, keepAlive: Boolean): oO0o0oo_2<Fragment> {
        val fragment = try {
            RouteCache.instance.cache?.apply(
                // Tab index: 0 for the primary tab, 1 otherwise
                if (primaryTab) 0 else 1,
                RouteCache.RouteConfig(config, keepAlive, cacheEnabled).apply {
                    loaded = prefetch
                }
            )
        } catch (th: Exception) {
            null
        }
        if (fragment != null) {
            return oO0o0oo_2.o0OoOoOo(fragment)
        }
        return oO0o0oo_2.o0O0OOoo(IllegalStateException(StringDecryptor.decrypt2(byteArrayOf(), 4) + primaryTab))
    }

    private class NewsFragmentLoader(private val owner: o0Oo0O00, private val config: AdConfigReader, private val keepAlive: Boolean) : FragmentSource {
        override fun load(): oO0o0oo_2<Fragment> {
            return loadFragment()
        }

        fun loadFragment(): oO0o0oo_2<Fragment> {
            Logger.AppLogger.tag(ByteDecoder.decode(byteArrayOf(), 253)).info(ByteDecoder.decode(byteArrayOf(), 136) + config)
            val newsInstance = Router.getInstance().build(ByteDecoder.decode(byteArrayOf(), 84)).navigation()
            if (newsInstance is ToutiaoNews) {
                newsInstance.initialize(AppContext.AppContextHolder.instance.get(), config.code, config.appKey, config.appId, ProxyController.instance.newsOption())
                return newsInstance.createFeed(config.listMsg, config.firstSlot, config.secondSlot, config.videoBack, config.videoBase, config.relatedMsg)
                    .also { it.bindOwner(owner) }
                    .fragment()
                    .let { task ->
                        if (keepAlive) {
                            task.o00o00oo { fragment ->
                                newsInstance.wrapFragment(fragment)
                            }
                        } else {
                            task
                        }
                    }
            }
            return oO0o0oo_2.o0O0OOoo(IllegalStateException(ByteDecoder.decode(byteArrayOf(), 242)))
        }

    }

}
