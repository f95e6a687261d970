package com.vellafen.api.media

/** Hands a popup body's result back: the body, whether it was confirmed, and which button closed it. */
fun interface ResultCallback<T, R, E> {
    fun onResult(target: T, value: R, extra: E)
}
