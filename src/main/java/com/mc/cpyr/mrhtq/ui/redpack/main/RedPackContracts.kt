package com.mc.cpyr.mrhtq.ui.redpack.main

import android.view.View
import app.weather.model.data.entity.RedPackItem
import com.mc.cpyr.weather.model.redpack.RedPackMainData
import com.mc.cpyr.weather.model.task.TaskModel

/** The red-packet card as its controller drives it (RedPackMainView). */
interface RedPackMainContract {
    fun setMainData(redPackMainData: RedPackMainData)
    fun updateWeather(redPackItem: RedPackItem)
    fun setPrimaryClickListener(onClickListener: View.OnClickListener)
    fun setSecondaryClickListener(onClickListener: View.OnClickListener)
    fun setSubtitle(str: String)
}

/** The task list as its controller drives it (RedPackTaskView). */
interface RedPackTaskContract {
    fun getData(): List<TaskModel.TaskItem>
    fun setData(data: List<TaskModel.TaskItem>)
    fun setOnItemClickListener(block: (Int, TaskModel.TaskItem) -> Unit)
    fun advanceTask(index: Int, complete: (List<TaskModel.TaskItem>) -> Unit)
}
