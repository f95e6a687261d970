/*
 * Keeps a process-wide stack of coroutine jobs and puts or reads a Runnable through IntentHelper
 * under decoded keys. trackJob pushes each job and removes it once it completes other than by
 * cancellation. cancelLastJob pops the newest entry and cancels its job, and cancelTracked first
 * sends a decoded value through IntentHelper. Access goes through the lazy singleton instance.
 */
package com.tz.gg.kits.receiver

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.helper.IntentHelper
import com.dn.vi.app.cm.log.Logger
import kotlinx.coroutines.Job
import java.util.Stack
import java.util.concurrent.CancellationException

class JobTracker private constructor() {
    private val jobs = Stack<JobEntry>()
    fun cancelTracked() {
        IntentHelper.instance.send(ByteDecoder.decode(byteArrayOf(), 187))
        cancelLastJob()
    }

    fun cancelLastJob() {
        // pop() throws on an empty stack; the catch turns that into null, so the call does nothing
        // when no job is tracked.
        try { jobs.pop() } catch (e: Exception) { null }?.job?.cancel()
    }

    fun fetchRunnable(): Runnable? = IntentHelper.instance.get(ByteDecoder.decode(byteArrayOf(), 137)) as? Runnable

    fun trackJob(job: Job) {
        val lock = job
        val e = JobEntry(lock, job)
        jobs.push(e)
        // A CancellationException only logs and leaves the entry on the stack; normal completion
        // (null) or any other failure logs and removes it.
        job.invokeOnCompletion { throwable ->
            when (throwable) {
                is CancellationException -> {
                    val s1 = ByteDecoder.decode(byteArrayOf(), 68)
                    Logger.tagged(s1).info(StringDecryptor.decrypt2(byteArrayOf(), 5))
                }

                else -> {
                    val s2 = ByteDecoder.decode(byteArrayOf(), 16)
                    Logger.tagged(s2).info(StringDecryptor.decrypt2(byteArrayOf(), 154))
                    jobs.remove(e)
                }
            }
        }
    }

    fun storeRunnable(runnable: Runnable?) {
        if (null == runnable) return
        IntentHelper.instance.put(StringDecryptor.decrypt2(byteArrayOf(), 46), runnable)
    }

    private data class JobEntry(
        private val token: Any,
        val job: Job
    )

    companion object {
        val instance: JobTracker by lazy { JobTracker() }

        init {
            StringDecryptor.decrypt2(byteArrayOf(), 57)
        }
    }
}
