/*
 * Inflates the flash layout through its view binding and exposes its title, subtitle, description,
 * icon and container views to the base factory.
 */
package com.mc.cpyr.lib_camera.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mc.cpyr.lib_camera.databinding.FlashBinding
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory

class FlashPanel : AbstractViewFactory() {

    override fun createContent(context: Context, group: ViewGroup, data: AdViewData): View {
        // Each call replaces the stored binding, so the getters below always point at the most
        // recently inflated layout.
        binding = FlashBinding.inflate(LayoutInflater.from(context), group, false)
        return binding.root
    }

    override val titleView: TextView get() = binding.titleView
    override val subtitleView: TextView get() = binding.subtitleView
    override val descriptionView: TextView get() = binding.descriptionView
    override val iconView: ImageView get() = binding.iconView
    override val container: ViewGroup get() = binding.container

    /**
     * If read before createContent has run, this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FlashBinding
}
