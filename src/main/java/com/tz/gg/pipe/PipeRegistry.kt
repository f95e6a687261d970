package com.tz.gg.pipe

/**
 * The pipe services registered at the start, by key.
 */
object PipeRegistry {

    private val keys = LinkedHashSet<String>()

    fun register(key: String) {
        keys.add(key)
    }
}
