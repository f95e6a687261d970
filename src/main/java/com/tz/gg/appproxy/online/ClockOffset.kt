package com.tz.gg.appproxy.online

/**
 * The difference between the network time and the device's clock.
 */
class ClockOffset private constructor() {

    @Volatile
    var offset = 0L
        private set

    companion object {
        val instance: ClockOffset by lazy { ClockOffset() }

        /** Takes [serverTime], the network's current time. */
        fun setOffset(serverTime: Long) {
            instance.offset = serverTime - System.currentTimeMillis()
        }
    }
}
