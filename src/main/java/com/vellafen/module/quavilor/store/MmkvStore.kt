/*
 * Keeps Long values in the process-wide default MMKV instance behind a lazily created singleton,
 * with each key produced at call time by a decoder call.
 */
package com.vellafen.module.quavilor.store

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.tencent.mmkv.MMKV

/** Long values kept in the default MMKV instance. */
class MmkvStore private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val lazyInstance =
            lazy { MmkvStore() }

        fun getInstance(): MmkvStore = lazyInstance.value
    }

    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Returns 0 when nothing is stored under the decoded key.
     */
    fun getStoredLong(): Long {
        return mmkv.decodeLong(ByteDecoder.decode(byteArrayOf(), 3), 0)
    }

    fun setStoredLong(value: Long) {
        mmkv.encode(ByteDecoder.decode(byteArrayOf(), 225), value)
    }

    fun setBackupLong(value: Long) {
        mmkv.encode(ByteDecoder.decode(byteArrayOf(), 255), value)
    }

    fun getBackupLong(): Long {
        return mmkv.decodeLong(StringDecryptor.decrypt2(byteArrayOf(), 106), 0)
    }
}
