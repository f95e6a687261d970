package com.tz.gg.pipe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The pipe services registered at the start, by key.
 */
object PipeRegistry {

    private val keys = LinkedHashSet<String>()

    fun register(key: String) {
        keys.add(key)
    }

    /** The service the router holds under [key]. */
    fun lookup(key: String): Any? {
        return ARouter.getInstance().build(key).navigation()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = lookup(key) as T?
}
