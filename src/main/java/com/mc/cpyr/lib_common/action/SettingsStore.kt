/*
 * Stores a few settings in MMKV through one shared SettingsStore; each method derives its key at
 * call time from StringDecryptor.decrypt2 or ByteDecoder.decode rather than from a literal string.
 */
package com.mc.cpyr.lib_common.action

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.tencent.mmkv.MMKV

/** Lazily created singleton that reads and writes values in the default MMKV store. */
class SettingsStore private constructor() {
    private val kv: MMKV = MMKV.defaultMMKV()



    companion object {
        // Kotlin lazy is synchronized by default, so concurrent first calls still create only one
        // instance.
        private val instanceLazy = lazy { SettingsStore() }
        fun getInstance(): SettingsStore = instanceLazy.value
    }
    fun getStringValue(): String {
        // Yields the empty default when nothing is stored under the derived key.
        return kv.decodeString(StringDecryptor.decrypt2(byteArrayOf(), 32), "")
    }

    fun setIntValue(value: Int) {
        kv.encode(ByteDecoder.decode(byteArrayOf(), 195), value)
    }

    fun setStringValue(value: String) {
        kv.encode(StringDecryptor.decrypt2(byteArrayOf(), 172), value)
    }


    fun setBoolean( isOpen: Boolean) {
        kv.encode(ByteDecoder.decode(byteArrayOf(), 194), isOpen)
    }

    fun setIntValue2(value: Int) {
        kv.encode(ByteDecoder.decode(byteArrayOf(), 179), value)
    }

    fun setStringValue2(value: String) {
        kv.encode(ByteDecoder.decode(byteArrayOf(), 160), value)
    }
    fun getStringValue2(): String {
        // Also falls back to an empty string when its key is unset.
        return kv.decodeString(StringDecryptor.decrypt2(byteArrayOf(), 59), "")
    }

}
