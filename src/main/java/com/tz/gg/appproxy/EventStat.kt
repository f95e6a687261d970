package com.tz.gg.appproxy

/** Page stat events, handed to [StatsDispatcher]. */
object EventStat {

    @JvmField
    val REPORTER = Reporter()

    @JvmStatic
    fun track(name: String, params: Map<String, String>) = StatsDispatcher.report(name, params)

    class Reporter {
        fun report(name: String) = StatsDispatcher.track(name)
    }
}
