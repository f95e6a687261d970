/*
 * Inflates a static ad layout and exposes only its image view and container to
 * AbstractViewFactory; the other views fall back to whatever the base class provides.
 */
package com.vellafen.admodule.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.vellafen.admodule.databinding.StaticAdBinding
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory

internal class StaticAdView : AbstractViewFactory() {
    /**
     * Assigned in createContent, so reading either property before that call throws.
     */
    private lateinit var binding: StaticAdBinding

    override fun createContent(context: Context, parent: ViewGroup, ad: AdViewData): View {
        binding = StaticAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override val imageView: ImageView
        get() = binding.imageView

    override val container: ViewGroup?
        get() = binding.container
}
