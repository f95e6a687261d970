/*
 * Writes one of two decoded marker values into the inherited cache for every inherited key,
 * picking the marker by whether the subclass lists that key as selected.
 */
package com.tz.gg.appproxy.config.bean

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

/**
 * 抽象选择填充器：统一处理 keys / 选中集合到 cache 的写入。
 */
abstract class AbstractSelectionFiller : BaseConfig() {
    abstract fun getSelectedKeys(): List<String>
    protected open fun fillSelectionMap() {
        val selected = getSelectedKeys()
        // Selected names that are not in keys are never written, and List.contains scans the whole
        // list for each key.
        keys.forEach { k ->
            cache[k] = if (selected.contains(k)) StringDecryptor.decode(byteArrayOf(71), 119) else ByteDecoder.decode(byteArrayOf(), 249)
        }
    }
}
