package com.tz.gg.appproxy.device

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.logger.AppLogger
import com.tz.gg.pipe.ProxyConfig

class EventLogger : ProxyConfig {
    private val getLogger: AppLogger.TagLogger
        get() = AppLogger.forTag(StringDecryptor.decrypt2(byteArrayOf(),40))

    override fun track(event: String, props: Map<String, String>) {
        getLogger.log(ByteDecoder.decode(byteArrayOf(),34) + event + StringDecryptor.decrypt2(byteArrayOf(),196) + props + "]")
    }

    override fun track(event: String) {
        getLogger.log(StringDecryptor.decrypt2(byteArrayOf(),99) + event)
    }
}
