package com.tz.gg.pipe.core

/**
 * Counts the pipe events the app's parts record, by code.
 */
class PipeManager private constructor() {

    private val counts = HashMap<Int, Int>()

    @Synchronized
    fun record(code: Int) {
        counts[code] = (counts[code] ?: 0) + 1
    }

    companion object {
        private val INSTANCE by lazy { PipeManager() }

        @JvmStatic
        fun getInstance(): PipeManager = INSTANCE
    }
}
