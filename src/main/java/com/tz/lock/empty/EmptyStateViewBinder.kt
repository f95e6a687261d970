package com.tz.lock.empty

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory
import com.tz.gg.zz.nfs.databinding.EmptyStateBinding

class EmptyStateViewBinder : AbstractViewFactory() {

    private lateinit var binding: EmptyStateBinding

    override fun createContent(context: Context, container: ViewGroup, adData: AdViewData): View {
        binding = EmptyStateBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun getContainer(): ViewGroup = binding.container

    override fun getTitleView(): TextView = binding.titleView

    override fun getSubtitleView(): TextView = binding.subtitleView

    override fun getDescriptionView(): TextView = binding.descriptionView

    override fun getImageView(): ImageView = binding.imageView

    override fun getIconView(): ImageView = binding.iconView

}
