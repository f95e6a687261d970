/*
 * Supplies a fixed log tag, computed once by StringDecryptor.decrypt2 at object initialization.
 */
package com.vellafen.api.ui.fragment

import app.security.decrypt.StringDecryptor
import com.vellafen.api.log.dispatch.AbstractLogger

object FragmentLogger : AbstractLogger() {
    private val fragmentTag = StringDecryptor.decrypt2(byteArrayOf(), 226)

    override fun getTag(): String
        = fragmentTag
}
