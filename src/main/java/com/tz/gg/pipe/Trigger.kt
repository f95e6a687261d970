package com.tz.gg.pipe

/** Something that can be set off once from outside (a receiver's pending task). */
interface Trigger {
    fun trigger()
}
