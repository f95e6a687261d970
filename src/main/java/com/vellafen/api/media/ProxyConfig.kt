package com.vellafen.api.media

/**
 * Creates the view [V] for the data [D], in context [C], for the holder [H].
 */
interface ProxyConfig<C, H, D, V> {
    fun createView(c: C, t: H, d: D): V
}
