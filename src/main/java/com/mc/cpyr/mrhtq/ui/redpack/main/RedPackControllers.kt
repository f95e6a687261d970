package com.mc.cpyr.mrhtq.ui.redpack.main

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import shared.feature.redpack.main.viewmodel.RedPackMainViewModel

/** Feeds the card with the weather and the tasks' state. */
class RedPackMainController {
    fun bind(view: RedPackMainContract, viewModel: RedPackMainViewModel, owner: LifecycleOwner, fragmentManager: FragmentManager) {
        viewModel.getRedPackItem().observe(owner) { view.updateWeather(it) }
        viewModel.mainData.observe(owner) { view.setMainData(it) }
    }
}

/** Fills the task list; a click on a task that is left advances it. */
class RedPackTaskController {
    fun bind(view: RedPackTaskContract, viewModel: RedPackMainViewModel, owner: LifecycleOwner, fragmentManager: FragmentManager) {
        viewModel.tasks.observe(owner) { view.setData(it) }
        view.setOnItemClickListener { index, item ->
            if (item.isEnabled) view.advanceTask(index) { viewModel.onTasksChanged(it) }
        }
    }
}
