package com.tz.gg.feed.pager

import app.security.decrypt.StringDecryptor
import com.dn.vi.app.repo.kv.store.KvRepositories
import com.dn.vi.app.repo.kv.store.KvRepository

class KvStoreImpl : KeyValueStore {

    private val repo: KvRepository by lazy { KvRepositories.obtain() }

    override fun get(key: String): String {
        try {
            return repo.read<String>(key).get()
        } catch (e: Exception) {
            throw NoSuchElementException(StringDecryptor.decrypt(byteArrayOf(), 187) + key)
        }
    }

    override fun put(key: String, value: String) {
        try {
            repo.edit(key, value).commit()
        } catch (e: Exception) {
        }
    }
}
