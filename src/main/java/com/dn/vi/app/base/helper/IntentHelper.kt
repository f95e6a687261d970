package com.dn.vi.app.base.helper

import java.util.concurrent.ConcurrentHashMap

/**
 * Hands objects that an Intent cannot carry (fragments, configs, callbacks) to the next screen, by key.
 */
class IntentHelper private constructor() {

    private val extras = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        extras[key] = value
    }

    fun get(key: String): Any? = extras[key]

    companion object {
        @JvmStatic
        val instance = IntentHelper()
    }
}
