/*
 * Runs a task at most once per arming: trigger() flips an atomic flag from true to false and runs
 * only if it wins, while recycle() flips it back and calls onReset(). post() passes a message to
 * the supplied consumer.
 */
package com.tz.gg.kits.receiver

import androidx.core.util.Consumer
import com.tz.gg.pipe.Trigger
import java.util.concurrent.atomic.AtomicBoolean

sealed class ConsumableTask(
    private val consumer: Consumer<String>
) : Trigger, Runnable {
    // true while the task may still be triggered; reset by recycle()
    private val flag = AtomicBoolean(true)

    open fun post(msg: String) = consumer.accept(msg)

    override fun trigger() {
        // Among concurrent callers only the one whose compareAndSet succeeds runs; later calls do
        // nothing until recycle().
        if (flag.compareAndSet(true, false)) run()
    }

    open fun recycle() {
        // onReset runs only if the task had fired, so recycling an unfired task does nothing.
        if (flag.compareAndSet(false, true)) {
            onReset()
        }
    }

    protected open fun onReset() {}
}
