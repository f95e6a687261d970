/*
 * Inflates the banner ad layout and hands its container, title, image and subtitle views to
 * AbstractViewFactory. createContent must run first, because every getter reads the binding it
 * assigns.
 */
package com.vellafen.admodule.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.admodule.databinding.BannerBinding
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory

class BannerViewFactory : AbstractViewFactory() {

    /**
     * Replaced on each createContent call, so the getters always return views of the latest
     * layout.
     */
    private lateinit var binding: BannerBinding

    override val container: ViewGroup
        get() = binding.adContainer

    override val titleView: TextView
        get() = binding.titleText

    override val imageView: ImageView
        get() = binding.adImage

    override val subtitleView: TextView
        get() = binding.subtitleText

    override fun createContent(context: Context, parent: ViewGroup, data: AdViewData): View {
        // attachToRoot is false, so the returned root is not yet added to parent.
        binding = BannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
