package com.tz.gg.pipe.kl

/**
 * The KL pipe service, looked up in [com.tz.gg.pipe.PipeRegistry].
 */
interface KL {
    fun setActive(active: Boolean)

    fun isEnabled(): Boolean

    val isDisabled: Boolean
}
