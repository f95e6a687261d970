/*
 * Returns the given AdEventLogger, unchanged, typed as AdCallbacks.AdEvents.
 */
package com.tz.gg.feed.pager

class NonNullChecker {
    fun check(value: AdEventLogger): AdCallbacks.AdEvents {
        return value
    }
}
