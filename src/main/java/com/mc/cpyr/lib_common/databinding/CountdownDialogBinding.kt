package com.mc.cpyr.lib_common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pandroidkno.uictsfactor.pph.R

/** Binding of layout countdown_dialog (CountdownAdDialog). */
class CountdownDialogBinding(root: View) : PlainBinding(root) {
    val countdownText: TextView = root.findViewById(R.id.countdownText)
    val closeView: View = root.findViewById(R.id.closeView)
    val cancelView: View = root.findViewById(R.id.cancelView)
    val adContainer: ViewGroup = root.findViewById(R.id.adContainer)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CountdownDialogBinding(inflater.inflate(R.layout.countdown_dialog, parent, attachToParent))
    }
}
