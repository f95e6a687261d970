package com.tz.gg.zz.nfs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pandroidkno.uictsfactor.pph.R

/** Binding of the finger popup (layout finger_popup). */
class FingerPopupBinding(private val rootView: View) : ViewBinding {
    val clContainer: FrameLayout = rootView.findViewById(R.id.clContainer)
    val ivIcon: ImageView = rootView.findViewById(R.id.ivIcon)
    val tvTitle: TextView = rootView.findViewById(R.id.tvTitle)
    val tvContent: TextView = rootView.findViewById(R.id.tvContent)
    val btnConfirm: Button = rootView.findViewById(R.id.btnConfirm)
    val btnCancel: Button = rootView.findViewById(R.id.btnCancel)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FingerPopupBinding =
            FingerPopupBinding(inflater.inflate(R.layout.finger_popup, parent, attachToParent))
    }
}
