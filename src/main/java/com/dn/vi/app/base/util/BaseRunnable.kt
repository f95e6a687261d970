package com.dn.vi.app.base.util

/** A [Runnable] whose work is [doRun]. */
abstract class BaseRunnable : Runnable {

    abstract fun doRun()

    override fun run() {
        doRun()
    }
}
