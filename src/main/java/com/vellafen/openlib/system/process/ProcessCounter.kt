package com.vellafen.openlib.system.process

import android.app.ActivityManager
import android.content.Context
import com.dn.vi.app.base.context.AppContextHolder

/** How many app processes run now, as Android's activity service lists them. */
class ProcessCounter private constructor() {

    val count: Int
        get() {
            val manager = AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return manager.runningAppProcesses?.size ?: 0
        }

    companion object {
        private val instanceLazy = lazy { ProcessCounter() }

        fun getInstance(): ProcessCounter = instanceLazy.value
    }
}
