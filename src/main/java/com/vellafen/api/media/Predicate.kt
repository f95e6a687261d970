package com.vellafen.api.media

/**
 * Answers a value of type [R] for an item of type [T], e.g. whether a filter lets it through.
 */
fun interface Predicate<T, R> {
    fun apply(t: T?): R
}
