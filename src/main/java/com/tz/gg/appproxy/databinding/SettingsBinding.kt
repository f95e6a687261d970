package com.tz.gg.appproxy.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.lib_common.databinding.PlainBinding
import com.pandroidkno.uictsfactor.pph.R

/** Binding of the debug console's settings page (layout settings): the A/B reset switch and the list. */
class SettingsBinding(root: View) : PlainBinding(root) {
    val checkBox: CheckBox = root.findViewById(R.id.checkBox)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SettingsBinding(inflater.inflate(R.layout.settings, parent, attachToParent))
    }
}
