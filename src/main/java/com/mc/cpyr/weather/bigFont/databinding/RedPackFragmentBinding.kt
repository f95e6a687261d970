package com.mc.cpyr.weather.bigFont.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.mc.cpyr.lib_common.databinding.PlainBinding
import com.mc.cpyr.mrhtq.ui.redpack.main.view.RedPackMainView
import com.mc.cpyr.mrhtq.ui.redpack.main.view.RedPackTaskView
import com.mc.cpyr.weather.bigFont.R

/** Binding of layout red_pack_fragment: the red-packet page. */
class RedPackFragmentBinding(root: View) : PlainBinding(root) {
    @JvmField val scrollView: ScrollView = root.findViewById(R.id.scroll_view)
    @JvmField val redPackBackground: View = root.findViewById(R.id.red_pack_background)
    @JvmField val mainView: RedPackMainView = root.findViewById(R.id.main_view)
    @JvmField val taskView: RedPackTaskView = root.findViewById(R.id.task_view)
    @JvmField val dialogButton: View = root.findViewById(R.id.dialog_button)
    @JvmField val btnOpenRedPack: View = root.findViewById(R.id.btn_open_red_pack)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RedPackFragmentBinding(inflater.inflate(R.layout.red_pack_fragment, parent, attachToParent))
    }
}
