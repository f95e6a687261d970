/*
 * Stores the A/B match flag, the last-used expiry in milliseconds and a reset flag in ProxyConfig,
 * under keys that are decoded once when the object is first loaded.
 */
package com.tz.gg.appproxy.abmatch

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.repo.kv.ProxyConfig

object AbMatchCache {
    private val flagKey = EncodedStrings.run {
        ensureLoaded()
        decodeText28()
    }
    private val lastTimeKey = StringDecryptor.decrypt2(byteArrayOf(), 239)
    private val resetFlagKey = ByteDecoder.decode(byteArrayOf(), 229)

    fun getFlag(): Boolean {
        return ProxyConfig.instance.getBoolean(flagKey, false)
    }

    fun setFlag(isMatch: Boolean) {
        ProxyConfig.instance.putBoolean(flagKey, isMatch)
    }

    fun setResetFlag(needReset: Boolean) {
        ProxyConfig.instance.putBoolean(resetFlagKey, needReset)
    }

    fun getResetFlag(): Boolean {
        return ProxyConfig.instance.getBoolean(resetFlagKey, false)
    }

    fun setLastTime(time: Long) {
        ProxyConfig.instance.putLong(lastTimeKey, time)
    }

    /**
     * The default of -1 never equals an expiry that has been parsed (those are non-negative), so
     * the first check after a parse always re-runs the match.
     */
    fun getLastTime(): Long {
        return ProxyConfig.instance.getLong(lastTimeKey, -1L)
    }

}
