/*
 * Builds a tab fragment as an RxJava Single, either as a news feed reached through ARouter or as a
 * fragment from RouteCache. load first refuses tab types it does not support. It then checks three
 * AppGate conditions. Each condition reports an event with code 13 and fails with an
 * IllegalStateException. After that it reads msgConfig from the online config: the secondary SDK
 * type goes to NewsFragmentLoader, and any other non-empty type goes to createFragment. If there
 * is no usable online config, a tab item that has its own sdkType or the matching type gets a
 * default AdConfig; otherwise the Single fails.
 */
package com.tz.gg.kits.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.logger.AppLogger
import com.tz.gg.appproxy.AppGate
import com.tz.gg.appproxy.ProxyController
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.AdConfig
import com.tz.gg.appproxy.config.bean.AdConfigReader
import com.tz.gg.appproxy.config.bean.ProxyTabConfig
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.Single
import app.strings.EncodedStrings
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class ProxyFragmentProvider(
    private val config: ProxyTabConfig.TabItem?,
    private val owner: LifecycleOwner,
    private val keepAlive: Boolean = false,
    private val primaryTab: Boolean = false,
    private val cacheEnabled: Boolean = false,
    private val prefetch: Boolean = false,
) : FragmentSource {

    fun load(): Single<Fragment> {
        var adConfig: AdConfig?

        if (config != null) {
            // A null or empty type passes this check; only a non-empty type that differs from the
            // ByteDecoder value is refused, and this happens before any gate check.
            if (!config.type.isNullOrEmpty() && config.type != ByteDecoder.decode(byteArrayOf(), 64)) {
                AppLogger.info(StringDecryptor.decrypt2(byteArrayOf(), 44) + config.type + "]")
                return Single.error(IllegalStateException(EncodedStrings.decodeString21()))
            }
        }

        // The gates run in order and the first one that holds ends the call, so at most one report
        // event is sent per call.
        if (AppGate.isProxyAllowed(AppContextHolder.getContext())) {
            AppGate.reportFirstEvent(13)
            AppLogger.info(StringDecryptor.decrypt2(byteArrayOf(), 203) + EncodedStrings.decodeString51())
            return Single.error(IllegalStateException(EncodedStrings.decodeString21()))
        }
        if (AppGate.isAllowed()) {
            AppGate.reportSecondEvent(13)
            AppLogger.info(StringDecryptor.decrypt2(byteArrayOf(), 55) + EncodedStrings.decodeString47())
            return Single.error(IllegalStateException(EncodedStrings.decodeString21()))
        }
        if (AppGate.isRestrictedLocale()) {
            AppGate.reportThirdEvent(13)
            AppLogger.info(StringDecryptor.decrypt2(byteArrayOf(), 21) + EncodedStrings.decodeString75())
            return Single.error(IllegalStateException(EncodedStrings.decodeString21()))
        }

        // The config is read only after all gates pass; a null config or an empty sdkType skips to
        // the fallback below.
        adConfig = findConfig()
        if (adConfig != null && !adConfig.sdkType.isNullOrEmpty()) {
            // The primary and the other branch both call createFragment with the same arguments,
            // so only the secondary type changes the path.
            return if (adConfig.isSecondarySdkType()) {
                NewsFragmentLoader(owner, AdConfigReader(adConfig), keepAlive).loadFragment()
            } else if (adConfig.isPrimarySdkType()) {
                createFragment(adConfig, keepAlive)
            } else {
                createFragment(adConfig, keepAlive)
            }
        }

        // No usable online config: fall back to a default ad config for this tab
        if (config != null) {
            // Either condition is enough; the default config sets only sdkType and leaves every
            // other field at its AdConfig default.
            if (!config.sdkType.isNullOrEmpty() || config.type == StringDecryptor.decrypt2(byteArrayOf(), 96)) {
                AppLogger.warn(StringDecryptor.decrypt2(byteArrayOf(), 91))
                adConfig = AdConfig().apply {
                    sdkType = ByteDecoder.decode(byteArrayOf(), 128)
                }
                return createFragment(adConfig, keepAlive)
            }
        }

        // Here adConfig still holds the result of findConfig, which may be null, so the message
        // may end in null.
        return Single.error(IllegalStateException(StringDecryptor.decrypt2(byteArrayOf(), 2) + adConfig?.sdkType + ']'))
    }

    /**
     * Returns msgConfig of OnlineConfig.configOrDefault, which may be null.
     */
    fun findConfig(): AdConfig? {
        return OnlineConfig.configOrDefault.msgConfig
    }

    private fun createFragment(config: AdConfig, keepAlive: Boolean): Single<Fragment> {
        val fragment = try {
            // A null RouteCache.cache gives a null fragment without throwing, and any Exception
            // from apply is caught and also gives null; both cases end in the error Single below,
            // with primaryTab in its message.
            RouteCache.cache?.apply(
                // Tab index: 0 for the primary tab, 1 otherwise
                if (primaryTab) 0 else 1,
                RouteCache.RouteConfig(config, keepAlive, cacheEnabled).apply {
                    // loaded takes the prefetch flag before the RouteConfig is handed to the
                    // cache.
                    loaded = prefetch
                }
            )
        } catch (th: Exception) {
            null
        }
        if (fragment != null) {
            return Single.just(fragment)
        }
        return Single.error(IllegalStateException(StringDecryptor.decrypt2(byteArrayOf(), 4) + primaryTab))
    }

    private class NewsFragmentLoader(private val owner: LifecycleOwner, private val config: AdConfigReader, private val keepAlive: Boolean) : FragmentSource {
        fun load(): Single<Fragment> {
            return loadFragment()
        }

        fun loadFragment(): Single<Fragment> {
            AppLogger.getLogger(ByteDecoder.decode(byteArrayOf(), 253)).info(ByteDecoder.decode(byteArrayOf(), 136) + config)
            // The route result is used only if it is a ToutiaoNews; any other result, including
            // null, gives the error Single at the end.
            val newsInstance = ARouter.getInstance().build(ByteDecoder.decode(byteArrayOf(), 84)).navigation()
            if (newsInstance is ToutiaoNews) {
                newsInstance.initialize(AppContextHolder.getContext(), config.code, config.appKey, config.appId, ProxyController.newsOption())
                // The feed is bound to owner before its fragment is requested; with keepAlive each
                // emitted fragment is mapped through wrapFragment, and otherwise the fragment
                // Single is returned unchanged.
                return newsInstance.createFeed(config.listMsg, config.firstSlot, config.secondSlot, config.videoBack, config.videoBase, config.relatedMsg)
                    .also { it.bindOwner(owner) }
                    .fragment()
                    .let { task ->
                        if (keepAlive) {
                            task.map { fragment ->
                                newsInstance.wrapFragment(fragment)
                            }
                        } else {
                            task
                        }
                    }
            }
            return Single.error(IllegalStateException(ByteDecoder.decode(byteArrayOf(), 242)))
        }

    }

}
