package com.dn.vi.app.base.ui

import androidx.fragment.app.Fragment
import com.dn.vi.app.base.helper.TaskHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds a step to a fragment's task: the step runs on its turn and the task waits until the step resumes it. */
object Gate {
    fun go(owner: Fragment, task: TaskHelper, step: (Continuation<Boolean>) -> Unit) {
        task.add { suspendCoroutine { step(it) } }
    }
}
