/*
 * Inflates the themed ad layout and hands its container, title, subtitle, action and image views
 * to AbstractViewFactory. When constructed with colorSubtitle set to true, it also recolors the
 * subtitle. The getters read the binding assigned in createContent, so calling one first throws
 * UninitializedPropertyAccessException.
 */
package com.vellafen.admodule.template

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.admodule.databinding.ThemedBinding
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory
import strguard.runtime.text.codec.impl.StringDecoder

class ThemedViewFactory(private val colorSubtitle: Boolean) : AbstractViewFactory() {

    /**
     * Each createContent call reassigns this binding, so the getters follow the latest layout.
     */
    private lateinit var binding: ThemedBinding

    override val container: ViewGroup
        get() = binding.adContainer

    override val titleView: TextView
        get() = binding.titleText

    override val subtitleView: TextView
        get() = binding.subtitleText

    override val actionView: View
        get() = binding.actionView

    override val imageView: ImageView
        get() = binding.adImage

    override fun createContent(context: Context, parent: ViewGroup, data: AdViewData): View {
        binding = ThemedBinding.inflate(LayoutInflater.from(context), parent, false)
        // Optionally recolor the subtitle text
        if (colorSubtitle) {
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // color it accepts, which makes createContent fail.
            binding.subtitleText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 109)))
        }

        return binding.root
    }
}
