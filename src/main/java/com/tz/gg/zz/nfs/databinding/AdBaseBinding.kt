package com.tz.gg.zz.nfs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.pandroidkno.uictsfactor.pph.R

/** Binding of the ad banner page (layout ad_base). */
class AdBaseBinding(private val rootView: View) : ViewBinding {
    val bannerContainer: FrameLayout = rootView.findViewById(R.id.bannerContainer)
    val fallbackContainer: FrameLayout = rootView.findViewById(R.id.fallbackContainer)
    val closeButton: View = rootView.findViewById(R.id.closeButton)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdBaseBinding =
            AdBaseBinding(inflater.inflate(R.layout.ad_base, parent, attachToParent))
    }
}
