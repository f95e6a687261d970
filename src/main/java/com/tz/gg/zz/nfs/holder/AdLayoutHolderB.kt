package com.tz.gg.zz.nfs.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory
import com.tz.gg.zz.nfs.databinding.AdLayoutBindingB

class AdLayoutHolderB : AbstractViewFactory() {

    private lateinit var binding: AdLayoutBindingB

    override fun getContainer(): ViewGroup {
        return binding.container
    }

    override fun getTitleView(): TextView? {
        return binding.title
    }

    override fun getDescriptionView(): TextView? {
        return binding.description
    }

    override fun getSubtitleView(): TextView? {
        return binding.subtitle
    }

    override fun getImageView(): ImageView? {
        return binding.image
    }

    override fun createContent(context: Context, container: ViewGroup, data: AdViewData): View {
        binding = AdLayoutBindingB.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }
}
