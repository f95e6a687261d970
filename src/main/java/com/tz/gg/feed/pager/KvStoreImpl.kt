/*
 * Backs KeyValueStore with the shared app KV repository. get throws NoSuchElementException naming
 * the key when the record is missing or the read fails. put silently swallows any write error.
 */
package com.tz.gg.feed.pager

import app.security.decrypt.StringDecryptor
import com.dn.vi.app.repo.kv.KeyValueStore as KvRepository

class KvStoreImpl : KeyValueStore {

    private val repo: KvRepository = KvRepository

    override fun get(key: String): String {
        try {
            return repo.getRecord(key)!!.content
        } catch (e: Exception) {
            throw NoSuchElementException(StringDecryptor.decrypt(byteArrayOf(), 187) + key)
        }
    }

    override fun put(key: String, value: String) {
        try {
            repo.putString(key, value)
        } catch (e: Exception) {
        }
    }
}
