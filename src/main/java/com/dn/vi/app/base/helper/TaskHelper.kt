package com.dn.vi.app.base.helper

/**
 * Runs its steps one after another; each step suspends until it is resumed. After the last one the finish action runs.
 */
class TaskHelper private constructor() {
    private val steps = ArrayList<suspend () -> Boolean>()
    private var onFinish: () -> Unit = {}

    fun setOnFinish(action: () -> Unit) {
        onFinish = action
    }

    /** The helper's settings: the helper itself, so [setup] has nothing more to apply. */
    fun config(): TaskHelper = this

    fun setup(config: TaskHelper) = Unit

    fun add(step: suspend () -> Boolean) {
        steps.add(step)
    }

    suspend fun execute() {
        for (step in steps) {
            step()
        }
        onFinish()
    }

    companion object {
        fun create(): TaskHelper = TaskHelper()
    }
}
