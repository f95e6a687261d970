package com.tz.gg.feed.pager

class NonNullChecker {
    fun check(value: AdEventLogger): AdEvents {
        return value
    }
}
