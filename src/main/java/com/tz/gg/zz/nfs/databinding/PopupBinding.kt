package com.tz.gg.zz.nfs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pandroidkno.uictsfactor.pph.R

/** Binding of the scene grid popup (layout popup). */
class PopupBinding(private val rootView: View) : ViewBinding {
    val contentLayout: FrameLayout = rootView.findViewById(R.id.contentLayout)
    val titleText: TextView = rootView.findViewById(R.id.titleText)
    val descText: TextView = rootView.findViewById(R.id.descText)
    val itemList: RecyclerView = rootView.findViewById(R.id.itemList)
    val actionButton: Button = rootView.findViewById(R.id.actionButton)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PopupBinding =
            PopupBinding(inflater.inflate(R.layout.popup, parent, attachToParent))
    }
}
