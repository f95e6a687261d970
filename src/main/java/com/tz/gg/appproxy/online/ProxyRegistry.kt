package com.tz.gg.appproxy.online

import java.util.concurrent.ConcurrentHashMap

/**
 * What is reset each time the network time is fetched, by tag.
 */
object ProxyRegistry {
    val instance: ProxyRegistry
        get() = this

    fun register(tag: String, entry: Resettable) {
        entries[tag] = entry
    }

    fun remove(tag: String) {
        entries.remove(tag)
    }

    val entries = ConcurrentHashMap<String, Resettable>()
}
