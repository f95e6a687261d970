package com.mc.cpyr.lib_camera.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mc.cpyr.lib_camera.R
import com.mc.cpyr.module_photo.databinding.ViewsBinding

/** Binding of ad_panel: the views that the native-ad panels hand to the ad renderer (each panel uses its part). */
class PanelBinding private constructor(root: View) : ViewsBinding(null, root) {
    val titleView: TextView = root.findViewById(R.id.titleView)
    val subtitleView: TextView = root.findViewById(R.id.subtitleView)
    val descriptionView: TextView = root.findViewById(R.id.descriptionView)
    val iconView: ImageView = root.findViewById(R.id.iconView)
    val container: ViewGroup = root.findViewById(R.id.container)
    val actionView: View = root.findViewById(R.id.actionView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PanelBinding(inflater.inflate(R.layout.ad_panel, parent, attachToParent))
    }
}

// The panels' bindings by the names they import: one layout serves them all.
typealias CaptureBinding = PanelBinding
typealias FlashBinding = PanelBinding
typealias PreviewBinding = PanelBinding
typealias ZoomBinding = PanelBinding
