package app.fragment.config.task

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.executor.MessageHandler
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.logger.AppLogger
import java.util.PriorityQueue

/**
 * Priority-based task scheduler that delays execution based on priority.
 * A task that is checked while not in state 1 is counted, and after more than
 * three such checks in a row it is removed from the queue.
 */
object TaskScheduler : Handler.Callback {

    val TAG: String = EncodedStrings.schedulerTag()

    val logger = EncodedStrings.schedulerLoggerName().let(AppLogger::getLogger)

    /** Priority queue sorted by descending priority (higher first). */
    private val taskQueue: PriorityQueue<PriorityTask> by lazy {
        PriorityQueue<PriorityTask>(5) { t1, t2 ->
            t2.priority - t1.priority
        }
    }

    private var retryCount = 0

    private val handler: Handler by lazy {
        MessageHandler(this, Looper.getMainLooper())
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            logger.debug(EncodedStrings.delayedTaskLabel() + msg.obj)
            val task = msg.obj as PriorityTask
            dispatch(task, true)
        }
        return true
    }

    /**
     * Removes a task from the queue and processes the next one.
     * @param taskToken Serial number of the task to remove.
     */
    fun removeTask(taskToken: Int) {
        val iterator = taskQueue.iterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            if (current.serial == taskToken) {
                logger.debug(EncodedStrings.taskRemovedLabel() + current)
                iterator.remove()
                break
            }
        }
        logger.debug(EncodedStrings.removeTaskLabel() + " " + taskToken)
        taskQueue.peek()?.let { dispatch(it, false) }
    }

    /**
     * Adds a task and immediately processes the highest priority task.
     */
    internal fun addTask(task: PriorityTask) {
        logger.debug(EncodedStrings.addTaskLabel() + task)
        synchronized(this) {
            taskQueue.add(task)
        }
        taskQueue.peek()?.let { dispatch(it, false) }
    }

    /**
     * Cancels all queued tasks and marks them as done.
     */
    @Synchronized
    fun cancelAll() {
        handler.removeMessages(1)
        val remaining = taskQueue.toList()
        taskQueue.clear()
        remaining.forEach { it?.markDone() }
    }

    /**
     * Dispatches a task based on its state and priority delay.
     * Counts a retry if the task state is not 1.
     */
    private fun dispatch(task: PriorityTask, isPostDelay: Boolean) {
        if (task.state != 1) {
            checkRetry(task)
            logger.debug("${EncodedStrings.taskNotReadyLabel()} $task${StringDecryptor.decrypt(byteArrayOf(), 147)}$retryCount")
            return
        }
        resetRetryCount()

        val delayMs = if (isPostDelay) 0L else DelayPolicy.getDelay(task.priority)
        logger.debug(EncodedStrings.dispatchLabel() + "," + task + EncodedStrings.delayLabel() + delayMs)

        if (delayMs == 0L) {
            if (hasHigherPriority(task)) {
                logger.debug("${EncodedStrings.dispatchLabel()} ${task.name} ${EncodedStrings.higherPriorityLabel()}")
                return
            }
            task.run()
        } else {
            val msg = handler.obtainMessage(1).apply { obj = task }
            handler.sendMessageDelayed(msg, delayMs)
        }
    }

    private fun hasHigherPriority(task: PriorityTask): Boolean =
        taskQueue.any { it.priority > task.priority }

    private fun resetRetryCount() { retryCount = 0 }

    private fun checkRetry(task: PriorityTask) {
        if (retryCount > 3) {
            logger.debug(ByteDecoder.decode(byteArrayOf(), 73))
            removeTask(task.serial)
        } else {
            retryCount++
        }
    }
}
