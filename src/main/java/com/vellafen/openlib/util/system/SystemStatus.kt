package com.vellafen.openlib.util.system

import android.app.ActivityManager
import android.content.Context
import com.dn.vi.app.base.context.AppContextHolder

/** The device's memory in use, as Android's activity service tells it. */
class SystemStatus private constructor() {

    /** Memory in use, in percent of the total. */
    fun percent(): Int {
        val info = ActivityManager.MemoryInfo()
        (AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return if (info.totalMem <= 0) 0 else ((info.totalMem - info.availMem) * 100 / info.totalMem).toInt()
    }

    companion object {
        private val instanceLazy = lazy { SystemStatus() }

        fun instance(): SystemStatus = instanceLazy.value
    }
}
