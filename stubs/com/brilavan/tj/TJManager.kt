// Stand-in for the outside stats SDK's event sink (com.brilavan.tj): keeps the events it is handed, with their parameters.
package com.brilavan.tj

import android.content.Context

class TJManager private constructor() {

    /** The events handed in, oldest first: the name and the parameters. */
    val events = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Map<String, String>>>()

    fun event(context: Context, eid: String, params: Map<String, String>) {
        events.add(eid to HashMap(params))
    }

    companion object {
        private val INSTANCE by lazy { TJManager() }

        @JvmStatic
        fun getInstance(): TJManager = INSTANCE
    }
}
