package com.tz.gg.appproxy.startup

/**
 * Keeps what the "atActive" counters last told: whether the report counter is unset.
 */
object ConfigStore {

    @Volatile
    var reportCounterUnset = false
        private set

    fun save(reportCounterUnset: Boolean) {
        this.reportCounterUnset = reportCounterUnset
    }
}
