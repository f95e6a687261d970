package com.tz.gg.pipe

import android.os.SystemClock

/**
 * Lets something run at most once per interval.
 */
class ElapsedTimer {

    private var last = 0L

    /** The time since the last pass when at least [interval] ms have passed (and marks a new pass), else -1. */
    @Synchronized
    fun elapsedSince(interval: Long): Long {
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - last
        if (last != 0L && elapsed < interval) {
            return -1L
        }
        last = now
        return elapsed
    }
}
