package com.vellafen.api.media

/**
 * Renders [R] into a target [T].
 */
fun interface LayoutRenderer<T, R> {
    fun render(target: T, value: R)
}
