package com.tz.gg.appproxy

import android.util.Log
import com.tz.gg.pipe.ProxyConfig
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands a stat event on, by name and with its parameters.
 */
object StatsDispatcher {

    val instance: StatsDispatcher
        get() = this

    private val listeners = CopyOnWriteArrayList<ProxyConfig>()

    fun addListener(listener: ProxyConfig) {
        listeners.addIfAbsent(listener)
    }

    fun dispatchName(name: String) {
        Log.d("StatsDispatcher", name)
        listeners.forEach { it.onPlainEvent(name) }
    }

    fun track(name: String) {
        dispatchName(name)
    }

    fun report(name: String, params: Map<String, String>) {
        Log.d("StatsDispatcher", name + params)
        listeners.forEach { it.onEvent(name, params) }
    }
}
