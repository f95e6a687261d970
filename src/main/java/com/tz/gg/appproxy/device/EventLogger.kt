/*
 * Implements the ProxyConfig event callbacks by writing each event as a debug line to a named
 * AppLogger logger. onEvent also appends the props map's text form.
 */
package com.tz.gg.appproxy.device

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.logger.AppLogger
import com.tz.gg.pipe.ProxyConfig

class EventLogger : ProxyConfig {
    /**
     * Looks up the logger on every access.
     */
    private val getLogger: AppLogger.Logger
        get() = AppLogger.getLogger(StringDecryptor.decrypt2(byteArrayOf(),40))

    override fun onEvent(event: String, props: Map<String, String>) {
        getLogger.debug(ByteDecoder.decode(byteArrayOf(),34) + event + StringDecryptor.decrypt2(byteArrayOf(),196) + props + "]")
    }

    override fun onPlainEvent(event: String) {
        getLogger.debug(StringDecryptor.decrypt2(byteArrayOf(),99) + event)
    }
}
