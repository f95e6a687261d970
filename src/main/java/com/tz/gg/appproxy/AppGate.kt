package com.tz.gg.appproxy

import android.content.Context
import com.dn.vi.app.cm.log.Logger

/**
 * The environment gates on ads and the news/video tabs, kept as plain state.
 */
object AppGate {

    @Volatile
    var allowed = false

    @Volatile
    var proxyAllowed = false

    @Volatile
    var restrictedLocale = false

    private val logger = Logger.getLogger("AppGate")

    @JvmStatic
    fun isAllowed(): Boolean = allowed

    @JvmStatic
    fun isProxyAllowed(context: Context): Boolean = proxyAllowed

    @JvmStatic
    fun isRestrictedLocale(): Boolean = restrictedLocale

    @JvmStatic
    fun reportFirstEvent(code: Int) {
        logger.info("proxy allowed: $code")
    }

    @JvmStatic
    fun reportSecondEvent(code: Int) {
        logger.info("allowed: $code")
    }

    @JvmStatic
    fun reportThirdEvent(code: Int) {
        logger.info("restricted locale: $code")
    }
}
