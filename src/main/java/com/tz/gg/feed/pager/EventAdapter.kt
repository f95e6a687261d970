/*
 * Returns the given AppEventListener unchanged, typed as AdEvents.
 */
package com.tz.gg.feed.pager

import com.tz.gg.feed.pager.AdCallbacks.AdEvents

class EventAdapter {
    fun adapt(listener: AppEventListener): AdEvents {
        return listener
    }
}
