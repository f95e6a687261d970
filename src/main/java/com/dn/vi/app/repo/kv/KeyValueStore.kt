package com.dn.vi.app.repo.kv

import android.content.Context
import android.content.SharedPreferences
import com.dn.vi.app.base.context.AppContextHolder
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The app's key-value store: records (content and the time they were written) kept in SharedPreferences.
 */
object KeyValueStore {

    private const val PREFS = "kv_store"
    private const val TIME_SUFFIX = "#time"

    /** A stored value and the time it was written. */
    class Record(val content: String, val timestamp: Long) {
        /** The record read as a count. */
        val count: Int
            get() = content.toIntOrNull() ?: 0

        val time: Long
            get() = timestamp
    }

    private val prefs: SharedPreferences
        get() = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun instance(): KeyValueStore = this

    fun store(): KeyValueStore = this

    fun edit(): KeyValueStore = this

    /** The record of the key, or null when there is none. */
    fun getRecord(key: String): Record? {
        val content = prefs.getString(key, null) ?: return null
        return Record(content, prefs.getLong(key + TIME_SUFFIX, 0L))
    }

    private fun saveRecord(key: String, content: String): Record {
        val record = Record(content, System.currentTimeMillis())
        prefs.edit().putString(key, content).putLong(key + TIME_SUFFIX, record.timestamp).apply()
        return record
    }

    /** A look-up of the record of a key. */
    class Query(private val key: String) {
        /** Emits the record, or completes empty when there is none. */
        fun toMaybe(): Maybe<Record> = Maybe.fromCallable { getRecord(key) }
    }

    fun query(key: String): Query = Query(key)

    /** Stores the value as JSON. */
    fun put(key: String, value: Any): Single<Record> = Single.fromCallable {
        saveRecord(key, Gson().toJson(value))
    }

    /** Stores the content as it is. */
    fun save(key: String, content: String): Single<Record> = Single.fromCallable { saveRecord(key, content) }

    /** The stored content of the key, "" when there is none. */
    fun load(key: String): Single<String> = Single.fromCallable { getRecord(key)?.content.orEmpty() }

    fun saveCount(key: String, count: Int) {
        saveRecord(key, count.toString())
    }

    fun getLong(key: String, default: Long): Single<Long> = Single.fromCallable {
        prefs.getLong(key, default)
    }

    fun setLong(key: String, value: Long): Single<Long> = Single.fromCallable {
        prefs.edit().putLong(key, value).apply()
        value
    }

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String): String = prefs.getString(key, "").orEmpty()

    /** The store as Rx calls of ints ([app.cache.AppProxyCache]). */
    val rxStore: KeyValueStore
        get() = this

    fun getInt(key: String, default: Int): Single<Int> = Single.fromCallable { prefs.getInt(key, default) }

    fun putInt(key: String, value: Int): Single<Int> = Single.fromCallable {
        prefs.edit().putInt(key, value).apply()
        value
    }
}
