package com.tz.gg.zz.popup.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.popup.entity.BatteryScene

/** One found package file in the scene grid: its app icon over its app name. */
class BatterySceneBinder : ItemViewBinder<BatteryScene, BatterySceneBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(TextView(parent.context).apply { maxLines = 1 })

    override fun onBindViewHolder(holder: Holder, item: BatteryScene) {
        holder.text.text = item.name
        holder.text.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
