package com.tz.gg.kits.kl

import app.security.decrypt.ByteDecoder
import com.tz.gg.pipe.PipeRegistry
import com.tz.gg.pipe.kl.KL

/** Switches on the KL pipe service, when the pipe holds one (as the news tab does). */
class KlManager private constructor() {

    fun start() {
        (PipeRegistry.lookup(ByteDecoder.decode(byteArrayOf(), 21)) as KL?)?.setActive(true)
    }

    companion object {
        private val INSTANCE by lazy { KlManager() }

        fun getInstance(): KlManager = INSTANCE
    }
}
