package com.tz.gg.appproxy.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mc.cpyr.lib_common.databinding.PlainBinding
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.props.AbsConsoleFragment

/** Binding of a debug console row (layout item): the item's label and summary. */
class ItemBinding(root: View) : PlainBinding(root) {
    val labelText: TextView = root.findViewById(R.id.consoleLabel)
    val summaryText: TextView = root.findViewById(R.id.consoleSummary)

    var item: AbsConsoleFragment.ConsoleItem? = null
        set(value) {
            field = value
            labelText.text = value?.label
            summaryText.text = value?.summary
        }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemBinding(inflater.inflate(R.layout.item, parent, attachToParent))
    }
}
