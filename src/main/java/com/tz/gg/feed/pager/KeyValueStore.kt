/*
 * Minimal string key-value contract; put may throw IOException, and get may return null.
 */
package com.tz.gg.feed.pager

import java.io.IOException

interface KeyValueStore {
    @Throws(IOException::class)
    fun put(key: String, value: String)
    operator fun get(key: String): String?
}
