package com.tz.gg.kits.kl

import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.kl.KL

/** Switches on the KL pipe service, when the router holds one (as the news tab does); asked for by its type. */
class KlManager private constructor() {

    fun start() {
        ARouter.getInstance().navigation(KL::class.java)?.setActive(true)
    }

    companion object {
        private val INSTANCE by lazy { KlManager() }

        fun getInstance(): KlManager = INSTANCE
    }
}
