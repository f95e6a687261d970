/*
 * Sends debug, info and error messages through one shared logger, each written as the tag, a
 * space, and then the message.
 */
package com.tz.gg.kits.logs

import com.dn.vi.app.cm.logger.AppLogger
import app.security.decrypt.StringDecryptor

object Log2 {

  private val logger = AppLogger.getLogger(StringDecryptor.decrypt2(byteArrayOf(), 70))

  fun logDebug(tag: String, message: String) {
    logger.debug("$tag $message")
  }

  fun logInfo(tag: String, message: String) {
    logger.info("$tag $message")
  }

  fun logError(tag: String, message: String) {
    logger.error("$tag $message")
  }
}
