/*
 * Reads and writes one boolean flag in the shared ProxyConfig instance, under a key supplied by
 * EncodedStrings; reading an unset flag gives false.
 */
package com.tz.gg.feed.pager

import app.strings.EncodedStrings

object FlagPrefs {

    fun getFlag(): Boolean {
        return com.dn.vi.app.repo.kv.ProxyConfig.instance.getBoolean(EncodedStrings.flagKey(), false)
    }

    fun setFlag(value: Boolean) {
        com.dn.vi.app.repo.kv.ProxyConfig.instance.putBoolean(EncodedStrings.flagKey(), value)
    }
}
