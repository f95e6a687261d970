package app.fragment.config.task

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The task queue runs its highest task at once; a task still running blocks the rest until it is dropped after more than three checks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskSchedulerTest {

    @Test
    fun aRunningTaskIsDroppedAfterMoreThanThreeChecksAndTheNextRuns() {
        val ran = mutableListOf<String>()
        fun task(name: String, priority: Int) = PriorityTask(name, priority).apply { callback = Runnable { ran += name } }

        TaskScheduler.addTask(task("top", 5))
        assertEquals(listOf("top"), ran)
        listOf("b", "c", "d", "e").forEach { TaskScheduler.addTask(task(it, 2)) }
        assertEquals(listOf("top"), ran)
        TaskScheduler.addTask(task("f", 2))
        assertEquals(2, ran.size)
        TaskScheduler.cancelAll()
    }
}
