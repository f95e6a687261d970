package com.vellafen.api.media

/**
 * Takes a value.
 */
fun interface Consumer<T> {
    fun accept(t: T)
}
