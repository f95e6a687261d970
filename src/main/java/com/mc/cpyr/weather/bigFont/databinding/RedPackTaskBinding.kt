package com.mc.cpyr.weather.bigFont.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.lib_common.databinding.PlainBinding
import com.mc.cpyr.weather.bigFont.R

/** Binding of layout red_pack_task: the task list. */
class RedPackTaskBinding(root: View) : PlainBinding(root) {
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            RedPackTaskBinding(inflater.inflate(R.layout.red_pack_task, parent, attachToParent))
    }
}
