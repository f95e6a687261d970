package com.dn.vi.app.repo.kv

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory cache of values for the process's lifetime.
 */
object LocalCache {

    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }
}
