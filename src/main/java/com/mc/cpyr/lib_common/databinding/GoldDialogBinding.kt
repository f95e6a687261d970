package com.mc.cpyr.lib_common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import com.pandroidkno.uictsfactor.pph.R

/** Binding of layout gold_dialog (GoldDialogFragment). */
class GoldDialogBinding(root: View) : PlainBinding(root) {
    val contentLayout: ViewGroup = root.findViewById(R.id.contentLayout)
    val goldView: MySelfGoldView = root.findViewById(R.id.goldView)
    val goldAmountText: TextView = root.findViewById(R.id.goldAmountText)
    val coinCountText: TextView = root.findViewById(R.id.coinCountText)
    val countdownText: TextView = root.findViewById(R.id.countdownText)
    val closeButton: View = root.findViewById(R.id.closeButton)
    val rewardButton: TextView = root.findViewById(R.id.rewardButton)
    val adContainer: ViewGroup = root.findViewById(R.id.adContainer)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            GoldDialogBinding(inflater.inflate(R.layout.gold_dialog, parent, attachToParent))
    }
}
