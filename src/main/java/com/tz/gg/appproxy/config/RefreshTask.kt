/*
 * Runnable that asks WorkScheduler for a config update unless its ElapsedTimer's check against 15
 * minutes (900000 ms) returns -1.
 */
package com.tz.gg.appproxy.config

import com.tz.gg.appproxy.wk.WorkScheduler
import com.tz.gg.pipe.ElapsedTimer

class RefreshTask : Runnable {
    private val probe: ElapsedTimer = ElapsedTimer()

    override fun run() {
        if (probe.elapsedSince(60 * 15 * 1000L) != -1L) {
            WorkScheduler.instance.scheduleOlCfgUpdate(1)
        }
    }
}
