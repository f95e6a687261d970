package com.tz.gg.feed.pager

import app.strings.EncodedStrings

object FlagPrefs {

    fun getFlag(): Boolean {
        return com.dn.vi.app.repo.kv.KvPrefs.shared.getBoolean(EncodedStrings.flagKey(), false)
    }

    fun setFlag(value: Boolean) {
        com.dn.vi.app.repo.kv.KvPrefs.shared.putBoolean(EncodedStrings.flagKey(), value)
    }
}
