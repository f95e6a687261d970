package com.vellafen.api.media

/**
 * Renders [B] into [F].
 */
fun interface LayoutRenderer<F, B> {
    fun render(target: F, data: B)
}
