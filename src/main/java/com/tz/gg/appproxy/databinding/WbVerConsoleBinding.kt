package com.tz.gg.appproxy.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.lib_common.databinding.PlainBinding
import com.pandroidkno.uictsfactor.pph.R

/** Binding of the debug console's version page (layout wb_ver_console): its title and the list. */
class WbVerConsoleBinding(root: View) : PlainBinding(root) {
    private val titleText: TextView = root.findViewById(R.id.consoleTitle)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    var title: String? = null
        set(value) {
            field = value
            titleText.text = value
        }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            WbVerConsoleBinding(inflater.inflate(R.layout.wb_ver_console, parent, attachToParent))
    }
}
