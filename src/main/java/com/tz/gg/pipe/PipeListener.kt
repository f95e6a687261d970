package com.tz.gg.pipe

/** A source that listens to the system once started (the lock page's clock: the time broadcasts). */
interface PipeListener {
    fun startListening()
}
