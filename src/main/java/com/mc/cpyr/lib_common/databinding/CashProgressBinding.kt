package com.mc.cpyr.lib_common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.Observable
import com.mc.cpyr.lib_common.widgets.CashProgressLayout
import com.pandroidkno.uictsfactor.pph.R

/**
 * Binding of layout cash_progress: the two bars (0–30, then the rest) show the host's progress, the label
 * its text of what is left; they follow the host's observable fields.
 */
class CashProgressBinding(root: View) : PlainBinding(root) {
    val progressFirst: ProgressBar = root.findViewById(R.id.progressFirst)
    val progressSecond: ProgressBar = root.findViewById(R.id.progressSecond)
    val label: TextView = root.findViewById(R.id.label)

    private val onChange = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = bind()
    }

    var host: CashProgressLayout? = null
        set(value) {
            field = value
            value?.run { listOf(mProgress, sMAX, mMaxProgress).forEach { it.addOnPropertyChangedCallback(onChange) } }
            bind()
        }

    private fun bind() {
        val host = host ?: return
        val progress = host.mProgress.get() ?: 0
        progressFirst.progress = progress.coerceAtMost(30)
        progressSecond.max = host.mMaxProgress.get() ?: 0
        progressSecond.progress = progress - 30
        label.text = host.sMAX.get()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CashProgressBinding(inflater.inflate(R.layout.cash_progress, parent, attachToParent))
    }
}
