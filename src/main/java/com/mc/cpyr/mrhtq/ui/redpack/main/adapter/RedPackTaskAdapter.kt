package com.mc.cpyr.mrhtq.ui.redpack.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.weather.bigFont.R
import com.mc.cpyr.weather.model.task.TaskModel

/** The red-packet page's task rows: title and progress; a done task is shown disabled. */
class RedPackTaskAdapter(layoutResId: Int) : BaseQuickAdapter<TaskModel.TaskItem, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: TaskModel.TaskItem) {
        holder.setText(R.id.title_text, item.title)
            .setText(R.id.progress_text, "${item.progress}/${item.max}")
        holder.itemView.isEnabled = item.isEnabled
    }
}
