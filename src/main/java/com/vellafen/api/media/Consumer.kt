package com.vellafen.api.media

/**
 * Takes a value handed over by a callback.
 */
fun interface Consumer<T> {
    fun accept(t: T)
}
