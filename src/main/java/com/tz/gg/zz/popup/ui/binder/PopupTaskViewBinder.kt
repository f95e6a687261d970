package com.tz.gg.zz.popup.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.popup.entity.PopupTask

/** One step of a popup's scene in the picker: its name, dimmed until it runs (state 2) or is done (state 3). */
class PopupTaskViewBinder : ItemViewBinder<PopupTask, PopupTaskViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(TextView(parent.context).apply { setPadding(0, 16, 0, 16) })

    override fun onBindViewHolder(holder: Holder, item: PopupTask) {
        holder.text.text = item.name
        holder.text.alpha = if (item.state == PopupTask.STATE_NONE) 0.5f else 1f
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
