package com.tz.gg.appproxy.online

/**
 * The difference between the network time and the device's clock.
 */
class ClockOffset private constructor() {

    @Volatile
    var offset = 0L
        private set

    /** The network's current time; 0 while none has been fetched. */
    val clockOffset: Long
        get() = if (fetched) System.currentTimeMillis() + offset else 0L

    @Volatile
    private var fetched = false

    /** The time since [time] by the network's clock (the device's while none has been fetched). */
    fun elapsedSince(time: Long): Long = System.currentTimeMillis() + offset - time

    companion object {
        val instance: ClockOffset by lazy { ClockOffset() }

        /** Takes [serverTime], the network's current time. */
        fun setOffset(serverTime: Long) {
            instance.offset = serverTime - System.currentTimeMillis()
            instance.fetched = true
        }
    }
}
