/*
 * Supplies this module's logging tag by returning the decoded string stored in tag3.
 */
package com.vellafen.api.filecache

import app.security.decrypt.StringDecryptor
import com.vellafen.api.log.dispatch.AbstractLogger

/**
 * 为 FileCache 模块统一提供日志 Tag
 */
object LogTagProvider : AbstractLogger() {
    override fun getTag(): String {
        return tag3
    }

    private var tag3: String = StringDecryptor.decrypt2(byteArrayOf(), 143)
}
