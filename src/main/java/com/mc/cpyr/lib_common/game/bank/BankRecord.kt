/*
 * Holds a bank entry's nullable, mutable title, subtitle, description and level, and extends
 * Timestamped.
 */
package com.mc.cpyr.lib_common.game.bank

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.mc.cpyr.lib_common.cache.Timestamped

data class BankRecord(
    var title: String?,
    var subtitle: String?,
    var description: String?,
    var level: Int?
) : Timestamped() {

    /**
     * Alternates a decoded label fragment with each field in declaration order. The fragments are
     * decoded again on every call, and null fields print as null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecryptor.decode(byteArrayOf(), 167))
        builder.append(title)
        builder.append(StringDecryptor.decode(byteArrayOf(), 176))
        builder.append(subtitle)
        builder.append(ByteDecoder.decode(byteArrayOf(), 197))
        builder.append(description)
        builder.append(ByteDecoder.decode(byteArrayOf(), 171))
        builder.append(level)
        builder.append(StringDecryptor.decode(byteArrayOf(), 54))
        return builder.toString()
    }

}
