package com.mc.cpyr.lib_camera.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mc.cpyr.lib_camera.databinding.ZoomBinding
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory

class ZoomPanel : AbstractViewFactory() {

    override fun createContent(context: Context, group: ViewGroup, data: AdViewData): View {
        binding = ZoomBinding.inflate(LayoutInflater.from(context), group, false)
        return binding.root
    }

    override fun getTitleView(): TextView = binding.titleView
    override fun getSubtitleView(): TextView = binding.subtitleView
    override fun getDescriptionView(): TextView = binding.descriptionView
    override fun getIconView(): ImageView = binding.iconView
    override fun getContainer(): ViewGroup = binding.container
    override fun getActionView(): View = binding.actionView

    private lateinit var binding: ZoomBinding
}
