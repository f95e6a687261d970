/*
 * Inflates the capture layout through its view binding and hands its subtitle, description,
 * container and action views to the base factory; createContent must run first, since every getter
 * reads the binding it sets.
 */
package com.mc.cpyr.lib_camera.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mc.cpyr.lib_camera.databinding.CaptureBinding
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory

class CapturePanel(width: Int, height: Int) : AbstractViewFactory() {

    override fun createContent(context: Context, group: ViewGroup, data: AdViewData): View {
        // Passing false leaves attaching the root to the caller, so group only supplies layout
        // parameters.
        binding = CaptureBinding.inflate(LayoutInflater.from(context), group, false)
        return binding.root
    }

    override val subtitleView: TextView get() = binding.subtitleView
    override val descriptionView: TextView get() = binding.descriptionView
    override val container: ViewGroup get() = binding.container
    override val actionView: View get() = binding.actionView

    private lateinit var binding: CaptureBinding
}
