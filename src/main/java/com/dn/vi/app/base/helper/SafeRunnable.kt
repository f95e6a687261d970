package com.dn.vi.app.base.helper

import com.dn.vi.app.cm.log.Logger

/** A task whose failure is logged instead of thrown. */
abstract class SafeRunnable : Runnable {

    abstract fun runSafely()

    override fun run() {
        try {
            runSafely()
        } catch (e: Exception) {
            Logger.logException(e, "task failed")
        }
    }
}
