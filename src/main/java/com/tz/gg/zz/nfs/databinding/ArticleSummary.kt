package com.tz.gg.zz.nfs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.pandroidkno.uictsfactor.pph.R

/** Binding of the plaque ad page (layout ad_plaque_summary). */
class ArticleSummary(private val rootView: View) : ViewBinding {
    val adContainer: FrameLayout = rootView.findViewById(R.id.adContainer)
    val closeIcon: View = rootView.findViewById(R.id.closeIcon)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ArticleSummary =
            ArticleSummary(inflater.inflate(R.layout.ad_plaque_summary, parent, attachToParent))
    }
}
