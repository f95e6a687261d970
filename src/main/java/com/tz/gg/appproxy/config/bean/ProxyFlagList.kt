/*
 * Reads a JSON list of flag names from online config and lowercases them as the selected keys for
 * AbstractSelectionFiller. It renders each selection item as a key:value pair.
 */
package com.tz.gg.appproxy.config.bean

import app.security.decrypt.StringDecryptor
import app.security.decrypt.ByteDecoder
import app.strings.EncodedStrings
import com.tz.gg.appproxy.config.OnlineConfig
import common.json.ext.parseList

internal class ProxyFlagList : AbstractSelectionFiller() {
    init {
        init()
    }

    private fun init() {
        fillSelectionMap()
    }

    override fun getSelectedKeys(): List<String> {
        val json = OnlineConfig.getConfigString(EncodedStrings.flagListKey())
        // A missing or empty config string, or a null parse result, yields an empty list rather
        // than null.
        val list = if (!json.isNullOrEmpty()) {
            json.parseList(String::class.java)?.map {
                it.toLowerCase()
            }
        } else null
        return list ?: emptyList()
    }

    override fun toString(): String {
        return getSelectionItems().joinToString { k ->
            val key = selectionMap[k] ?: k
            val value = if (isSelected(k) == StringDecryptor.decrypt(byteArrayOf(), 155))
                StringDecryptor.decrypt(byteArrayOf(), 37) else ByteDecoder.decrypt(byteArrayOf(), 62)
            "$key:$value"
        }
    }
}
