package com.dn.vi.app.base.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs a fragment's tasks once it is resumed. */
class FragmentTaskHelper(private val fragment: Fragment) {

    /** Runs the task now if the fragment is resumed, else at its next resume. */
    fun runWhenReady(task: Runnable) {
        val lifecycle = fragment.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            task.run()
            return
        }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
                task.run()
            }
        })
    }
}
