package com.mc.cpyr.weather.model.task

/** The cash tasks of the red-packet page (assets/red_pack_tasks.json). */
class TaskModel(val tasks: List<TaskItem> = emptyList()) {

    /** One task: done [progress] of [max] times; no longer clickable once done. */
    data class TaskItem(var title: String = "", var progress: Int = 0, var max: Int = 1, var isEnabled: Boolean = true)
}
