package com.tz.gg.pipe.state

/**
 * The pipe's state in this process.
 */
class PipeHolder private constructor() {

    @Volatile
    private var state = 0

    fun getState(): Int = state

    fun setState(state: Int) {
        this.state = state
    }

    companion object {
        private val INSTANCE by lazy { PipeHolder() }

        fun getInstance(): PipeHolder = INSTANCE
    }
}
