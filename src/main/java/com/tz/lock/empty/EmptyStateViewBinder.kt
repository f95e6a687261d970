/*
 * Supplies the layout for an AbstractViewFactory: createContent inflates the binding without
 * attaching it to the container and returns its root, and each overridden view property then reads
 * from that same binding.
 */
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

    /**
     * Set only in createContent; reading any view property before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EmptyStateBinding

    override fun createContent(context: Context, container: ViewGroup, adData: AdViewData): View {
        binding = EmptyStateBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override val container: ViewGroup get() = binding.container

    override val titleView: TextView get() = binding.titleView

    override val subtitleView: TextView get() = binding.subtitleView

    override val descriptionView: TextView get() = binding.descriptionView

    override val imageView: ImageView get() = binding.imageView

    override val iconView: ImageView get() = binding.iconView

}
