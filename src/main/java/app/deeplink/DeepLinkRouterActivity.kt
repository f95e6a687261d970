/*
 * Routes an incoming deep link by the path of its URI. An empty path is logged and the activity
 * closes. A path with at least three segments is matched against the DeepLinkAd positions and
 * forwarded to a fixed route. Any other path is handed to DeepLinkRouter, and the route it
 * resolves is opened.
 */
package app.deeplink

import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.base.activity.navigation.RouteContext
import com.dn.vi.app.base.helper.IntentHelper
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.kits.deeplink.DeepLinkAd
import com.tz.gg.kits.deeplink.DeepLinkRouter
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class DeepLinkRouterActivity : BaseActivity() {

    override fun initView() {
        val path = intent.data?.path
        if (path.isNullOrEmpty()) {
            createLogger().warn(ByteDecoder.decode(ByteArray(0), 20))
            finish()
            return
        }

        createLogger().debug(StringDecryptor.decrypt2(byteArrayOf(),164) + path)
        val segments = path.split(*arrayOf<String>())
        if (segments.size >= 3) {
            // segments[1] is the ad position, segments[2] is forwarded with it
            createLogger().debug(StringDecryptor.decrypt2(byteArrayOf(),7) + segments[1] + ByteDecoder.decode(ByteArray(0), 179) +
                        segments[2]
            )

            // Picks the first DeepLinkAd whose position equals the second segment; no match gives
            // null.
            val ad = DeepLinkAd.values().firstOrNull { t ->
                t.position == segments[1]
            }

            if (ad != null) {
                Router.getInstance()
                    .build(ByteDecoder.decode(ByteArray(0), 134))
                    .withString(StringDecryptor.decrypt2(byteArrayOf(),171), ad.position)
                    .withString(ByteDecoder.decode(ByteArray(0), 228), segments[2])
                    .navigation()
                // finish follows navigation, so this pass-through activity leaves no screen of its
                // own behind.
                finish()
                return
            }
            // An unknown ad position is logged, and the activity closes without navigating.
            createLogger().debug( ByteDecoder.decode(ByteArray(0), 245) + path)
            finish()
            return
        }
        
        DeepLinkRouter.getInstance().resolve(path) {
            if (it.isNotEmpty()) {
                // The flag is set only when a non-empty route came back, just before that route is
                // opened.
                IntentHelper.instance.put(ByteDecoder.decode(ByteArray(0), 128), true)
                with(RouteContext(this)) {
                    router().build(it)
                        .apply {
                            // finish runs inside apply, so it is requested before
                            // navigation(baseContext) starts the target.
                            finish()
                        }
                        .navigation(baseContext)
                }
            }

        }
    }

    companion object {
        /**
         * Builds a new logger with a fixed tag on each call.
         */
        private fun createLogger(): Logger.AppLogger = Logger.create(ByteDecoder.decode(ByteArray(0), 171))
    }
}
