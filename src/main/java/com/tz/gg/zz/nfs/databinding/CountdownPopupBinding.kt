package com.tz.gg.zz.nfs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.pandroidkno.uictsfactor.pph.R

/** Binding of the countdown popup (layout countdown_popup). */
class CountdownPopupBinding(private val rootView: View) : ViewBinding {
    val animationView: LottieAnimationView = rootView.findViewById(R.id.animationView)
    val actionUrlText: TextView = rootView.findViewById(R.id.actionUrlText)
    val extraText: TextView = rootView.findViewById(R.id.extraText)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CountdownPopupBinding =
            CountdownPopupBinding(inflater.inflate(R.layout.countdown_popup, parent, attachToParent))
    }
}
