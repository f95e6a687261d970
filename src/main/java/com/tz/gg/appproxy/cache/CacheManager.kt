package com.tz.gg.appproxy.cache

/**
 * Keeps values for the running process only.
 */
class CacheManager {

    private val temporaryValues = mutableSetOf<String>()

    fun storeTemporaryValue(key: String) {
        temporaryValues.add(key)
    }

    companion object {
        @JvmField
        val shared = CacheManager()
    }
}
