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

/** Binding of the finger guide (layout finger_guide). */
class FingerGuideBinding(private val rootView: View) : ViewBinding {
    val container: FrameLayout = rootView.findViewById(R.id.container)
    val icon: ImageView = rootView.findViewById(R.id.icon)
    val nameView: TextView = rootView.findViewById(R.id.nameView)
    val descriptionView: TextView = rootView.findViewById(R.id.descriptionView)
    val summaryView: TextView = rootView.findViewById(R.id.summaryView)
    val button: Button = rootView.findViewById(R.id.button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FingerGuideBinding =
            FingerGuideBinding(inflater.inflate(R.layout.finger_guide, parent, attachToParent))
    }
}
