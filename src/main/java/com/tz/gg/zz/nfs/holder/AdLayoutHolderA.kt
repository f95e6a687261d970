/*
 * Supplies an ad layout. createContent inflates AdLayoutBindingA into the given container without
 * attaching it and keeps the binding. The overridden getters then return that binding's container,
 * description, subtitle and image views. No title view is overridden.
 */
package com.tz.gg.zz.nfs.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory
import com.tz.gg.zz.nfs.databinding.AdLayoutBindingA

class AdLayoutHolderA : AbstractViewFactory() {

    /**
     * Set only by createContent, so reading any getter before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AdLayoutBindingA

    override val container: ViewGroup get() {
        return binding.container
    }

    override val descriptionView: TextView? get() {
        return binding.description
    }

    override val subtitleView: TextView? get() {
        return binding.subtitle
    }

    override val imageView: ImageView? get() {
        return binding.image
    }

    override fun createContent(context: Context, container: ViewGroup, data: AdViewData): View {
        binding = AdLayoutBindingA.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }
}
