package com.tz.gg.appproxy

import android.util.Log

/**
 * Hands a stat event on, by name and with its parameters.
 */
object StatsDispatcher {

    fun dispatchName(name: String) {
        report(name, emptyMap())
    }

    fun track(name: String) {
        dispatchName(name)
    }

    fun report(name: String, params: Map<String, String>) {
        Log.d("StatsDispatcher", name + params)
    }
}
