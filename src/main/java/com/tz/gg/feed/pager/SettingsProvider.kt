/*
 * Exposes a KvStoreImpl through provider, created on first read; a DiskCache over the context is
 * likewise created lazily.
 */
package com.tz.gg.feed.pager

import android.content.Context

class SettingsProvider(private val context: Context) : BaseAd() {
    val provider: KeyValueStore
        get() = store
    private val settings: DiskCache by lazy {
        DiskCache(
            context
        )
    }
    private val store: KvStoreImpl by lazy { KvStoreImpl() }

}
