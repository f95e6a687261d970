package com.dn.vi.app.repo.kv

import android.content.Context
import com.dn.vi.app.base.context.AppContextHolder

/**
 * The proxy's own key-value store (booleans and longs), kept in SharedPreferences.
 * A key that holds a value of another type reads as the default.
 */
object ProxyConfig {

    val instance: ProxyConfig
        get() = this

    private val prefs
        get() = AppContextHolder.getContext().getSharedPreferences("proxy_kv", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean =
        runCatching { prefs.getBoolean(key, default) }.getOrDefault(default)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, default: Long): Long =
        runCatching { prefs.getLong(key, default) }.getOrDefault(default)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
