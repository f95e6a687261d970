/*
 * Provides one logger object whose logger, AD, CACHE and DEFAULT properties all return itself, so
 * every name logs under the same tag.
 */
package com.vellafen.api.ad.cache

import app.security.decrypt.StringDecryptor
import com.vellafen.api.log.dispatch.AbstractLogger

object AdSlotName : AbstractLogger() {

    private val TAG = StringDecryptor.decrypt(byteArrayOf(), 140)

    val logger: AbstractLogger
        get() = this

    val AD: AbstractLogger
        get() = this

    val CACHE: AbstractLogger
        get() = this

    val DEFAULT: AbstractLogger
        get() = this

    override fun getTag(): String {
        return TAG
    }
}
