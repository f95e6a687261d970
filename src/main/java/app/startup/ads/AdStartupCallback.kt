/*
 * Startup hook that removes ad items from the shared ConfigHolder unless ConfigManager reports its
 * key enabled. ConnectivityFilter decides which items go. It ignores the item itself and accepts
 * only when AppProxy is initialized, its state is ready, and an online config integer (default 0)
 * equals 0.
 */
package app.startup.ads

import android.app.Application
import android.content.Context
import app.security.decrypt.ByteDecoder
import com.dn.vi.app.base.app.callback.IAppCallback
import com.dn.vi.app.cm.config.ConfigManager
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.ad.cache.ConfigHolder
import com.vellafen.api.media.Predicate
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.OnlineConfig

class AdStartupCallback : IAppCallback {

    override fun attach(application: Application, base: Context) {

    }

    override fun onCreate(application: Application) {
        if (ConfigManager.isEnabled(ConfigManager.getKey())) {
            return
        }
        ConfigHolder.instance().removeIf(ConnectivityFilter)
    }


    override fun onForeground(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {
    }


    override fun onLowMemory(application: Application) {
    }


    override fun getPriority(): Int {
        return 10
    }

    private object ConnectivityFilter : Predicate<AdItem, Boolean> {
        override fun apply(adItem: AdItem?): Boolean {
            // If AppProxy is not yet initialized when onCreate runs, nothing is removed, so the
            // outcome depends on startup order.
            return if (AppProxy.isInitialized.not()) {
                false
            } else {
                AppProxy.isStateReady && OnlineConfig.getConfigInt(
                    ByteDecoder.decode(byteArrayOf(), 128), 0
                ) == 0
            }
        }
    }
}
