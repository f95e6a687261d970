/*
 * Saves and reads simple values in one private SharedPreferences file whose name is decrypted on
 * first use. The preferences and a single shared editor are created lazily from the application
 * context, so AppContext must be ready before the first call.
 */
package com.vellafen.api.filecache

import android.content.Context
import android.content.SharedPreferences
import app.security.decrypt.StringDecryptor
import com.vellafen.api.filecache.AppContext

/**
 * SharedPreferences 封装对外提供保存、获取值操作支持
 */
object PrefsStore {
    init {
        StringDecryptor.decrypt(byteArrayOf(), 74)
    }

    private val preferences: SharedPreferences by lazy {
        val context: Context = AppContext.getApplication()
        context.getSharedPreferences(
            StringDecryptor.decrypt(byteArrayOf(), 77),
            Context.MODE_PRIVATE
        )
    }

    private val editor: SharedPreferences.Editor by lazy { preferences.edit() }

    /**
     * 保存值
     */
    fun <T> putValue(key: String, value: T) {
        // A value of any other type matches no branch and is not stored, though commit still runs.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
        }
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit()
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // The elvis keeps the result non-null even though the platform method is declared
        // nullable.
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return preferences.getLong(key, defaultValue)
    }
}
