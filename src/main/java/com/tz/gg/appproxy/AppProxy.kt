package com.tz.gg.appproxy

/**
 * The app proxy's state.
 */
object AppProxy {

    @Volatile
    var isInitialized = false

    @Volatile
    var isStateReady = false
}
