/*
 * Holds a time in milliseconds that only refresh can reset, to the current time.
 */
package com.mc.cpyr.lib_common.cache

open class Timestamped(
    timestamp: Long = System.currentTimeMillis()
) {
    var timestamp: Long = timestamp
        private set

    open fun refresh() {
        timestamp = System.currentTimeMillis()
    }
}
