/*
 * Forwards stats events to TJManager and attaches freshly collected device info to each event,
 * using the application context held by AppContextHolder.
 */
package com.vellafen.platformlib.stat

import android.content.Context
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.tz.gg.appproxy.device.DeviceInfo
import com.tz.gg.pipe.ProxyConfig
import com.brilavan.tj.TJManager

class TjEventReporter: ProxyConfig {

    override fun onEvent(eid: String, args: Map<String, String>) {
        // TJ
        val di = DeviceInfo.collectInfo(false)
        if (args.isNotEmpty()) {
            di.putAll(args)
        }
        TJManager.getInstance().event(context, eid, di)
    }

    override fun onPlainEvent(eid: String) {
        val di = DeviceInfo.collectInfo(false)
        TJManager.getInstance().event(context, eid, di)
    }

    private val context: Context get() = appContext

    /**
     * The context is resolved on the first event, so AppContextHolder must already hold the
     * application by then.
     */
    private val appContext by lazy {
        AppContextHolder.getApplication()
    }

    companion object {
        init {
            // The decrypted value is not used.
            StringDecryptor.decrypt(byteArrayOf(), 93)
        }
    }
}
