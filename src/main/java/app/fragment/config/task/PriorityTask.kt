/*
 * Wraps a named callback with a priority so that it runs at most once. run invokes the callback
 * only while the state is idle and then sets it to started, and markDone sets it to done from any
 * state. Each instance draws a serial from a shared counter.
 */
package app.fragment.config.task

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import java.util.concurrent.atomic.AtomicInteger

internal class PriorityTask(val name: String, val priority: Int) {
    var state: Int = STATE_IDLE
        private set

    /**
     * Serials start at 1 and rise by one per instance, even across threads. They show up in
     * toString but not in equals or hashCode.
     */
    val serial: Int = sequence.getAndIncrement()

    /**
     * Must be set before run, or an idle task throws UninitializedPropertyAccessException.
     */
    lateinit var callback: Runnable

    fun markDone() {
        state = STATE_DONE
    }

    fun run() {
        val ts = TaskScheduler
        ts.logger.debug(
            ByteDecoder.decode(byteArrayOf(), 129) + state + ByteDecoder.decode(byteArrayOf(), 213) + this
        )
        if (state == STATE_IDLE) {
            ts.logger.info("$this" + StringDecryptor.decrypt2(byteArrayOf(), 10))
            state = STATE_STARTED
            callback.run()
        }
    }

    override fun toString(): String {
        return "{" + this.name + ":" + this.priority + StringDecryptor.decrypt2(byteArrayOf(), 61) +
            this.serial + ":" + hashCode() + "}"
    }

    /**
     * Tasks match on name and priority only, whatever their state, serial or callback.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is PriorityTask) {
            return false
        }

        return this.name == obj.name && this.priority == obj.priority
    }

    override fun hashCode(): Int {
        // A name hash of 10 and a priority of 2 give 312.
        return this.name.hashCode() * 31 + this.priority
    }

    companion object {
        private const val STATE_IDLE: Int = 1
        private const val STATE_STARTED: Int = 2
        private const val STATE_DONE: Int = 3

        private val sequence: AtomicInteger = AtomicInteger(1)
    }
}
