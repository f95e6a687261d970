package com.mc.cpyr.lib_common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mc.cpyr.lib_common.widgets.CashProgressLayout
import com.pandroidkno.uictsfactor.pph.R

/** Binding of layout dialog_red_packet (RedPacketDialog). */
class DialogRedPacketBinding(root: View) : PlainBinding(root) {
    val dialog: CashProgressLayout = root.findViewById(R.id.dialog)
    val amountText: TextView = root.findViewById(R.id.amountText)
    val withdrawAmountValue: TextView = root.findViewById(R.id.withdrawAmountValue)
    val countText: TextView = root.findViewById(R.id.countText)
    val getCoinButton: TextView = root.findViewById(R.id.getCoinButton)
    val getBottomImg: View = root.findViewById(R.id.getBottomImg)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogRedPacketBinding(inflater.inflate(R.layout.dialog_red_packet, parent, attachToParent))
    }
}
