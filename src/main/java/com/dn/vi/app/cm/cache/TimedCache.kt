package com.dn.vi.app.cm.cache

/**
 * One value that holds for [ttlMillis] after it was set; then (or before any is set) it reads as null.
 */
class TimedCache<T>(private val ttlMillis: Long) {

    @Volatile
    private var value: T? = null

    @Volatile
    private var setAt = 0L

    fun get(): T? = value?.takeIf { System.currentTimeMillis() - setAt < ttlMillis }

    fun set(value: T?) {
        this.value = value
        setAt = System.currentTimeMillis()
    }
}
