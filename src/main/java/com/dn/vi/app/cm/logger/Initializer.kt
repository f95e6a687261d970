package com.dn.vi.app.cm.logger

import android.content.Context
import com.tz.gg.appproxy.ProxyController

/**
 * Sets the app's log up again for [channel] (or the channel it has).
 */
class Initializer {

    fun setup(context: Context, channel: String?) {
        AppLogger.initLogger(context, channel ?: AppLogger.channel, ProxyController.isReady())
    }
}
