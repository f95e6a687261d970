package com.vellafen.api.media

/**
 * Maps a value to a result (a filter when the result is Boolean).
 */
fun interface Predicate<T, R> {
    fun apply(t: T): R
}
