package com.tz.gg.appproxy.device

/**
 * Callback for changes in a single ready or not-ready state.
 */
interface StateListener {
    fun onStateChanged(ready: Boolean)
}
