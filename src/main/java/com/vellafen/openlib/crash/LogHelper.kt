package com.vellafen.openlib.crash

import app.security.decrypt.ByteDecoder
import com.dn.vi.app.cm.log.Logger

object LogHelper {
    private val logger: Logger.AppLogger = Logger.getLogger(ByteDecoder.decode(byteArrayOf(), 22))

    fun logDebug(tag: String, msg: String) {
        logger.debug("$tag $msg")
    }

    fun logInfo(tag: String, msg: String) {
        logger.info("$tag $msg")
    }
}
