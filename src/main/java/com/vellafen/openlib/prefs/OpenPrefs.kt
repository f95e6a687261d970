package com.vellafen.openlib.prefs

import android.content.Context
import android.content.SharedPreferences
import com.dn.vi.app.base.context.AppContextHolder

/** The lock pages' saved state ([app.cache.AppProxyCache]): the time the page was left, and a flag. */
class OpenPrefs private constructor() {

    private val prefs: SharedPreferences
        get() = AppContextHolder.getContext().getSharedPreferences("open_prefs", Context.MODE_PRIVATE)

    fun readTime(): Long = prefs.getLong("time", 0L)

    fun saveTime(time: Long) {
        prefs.edit().putLong("time", time).apply()
    }

    fun readFlag(): Boolean = prefs.getBoolean("flag", false)

    companion object {
        private val INSTANCE by lazy { OpenPrefs() }

        fun getInstance(): OpenPrefs = INSTANCE
    }
}
