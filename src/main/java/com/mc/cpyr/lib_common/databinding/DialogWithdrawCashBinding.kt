package com.mc.cpyr.lib_common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mc.cpyr.lib_common.widgets.CashProgressLayout
import com.pandroidkno.uictsfactor.pph.R

/** Binding of layout dialog_withdraw_cash (WithdrawCashDialog). */
class DialogWithdrawCashBinding(root: View) : PlainBinding(root) {
    val progressView: CashProgressLayout = root.findViewById(R.id.progressView)
    val tvAmount: TextView = root.findViewById(R.id.tvAmount)
    val tvBalance: TextView = root.findViewById(R.id.tvBalance)
    val btnSubmit: TextView = root.findViewById(R.id.btnSubmit)
    val btnClose: View = root.findViewById(R.id.btnClose)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogWithdrawCashBinding(inflater.inflate(R.layout.dialog_withdraw_cash, parent, attachToParent))
    }
}
