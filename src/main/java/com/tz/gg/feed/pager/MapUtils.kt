/*
 * Turns a value into a string map: null or non-text input gives an empty map, while text becomes a
 * single entry under a fixed decoded key.
 */
package com.tz.gg.feed.pager

import androidx.collection.arrayMapOf
import app.security.decrypt.ByteDecoder

object MapUtils {

    @JvmStatic
    fun toMap(any: Any?): Map<String, String> {
        return toStringMap(any)
    }

    private fun toStringMap(any: Any?): Map<String, String> {
        if (any == null) {
            return emptyMap()
        }
        if (any is CharSequence) {
            // Any CharSequence, such as a StringBuilder, is stored by its toString value.
            return arrayMapOf(ByteDecoder.decode(byteArrayOf(), 202) to any.toString())
        }
        return emptyMap()
    }
}
