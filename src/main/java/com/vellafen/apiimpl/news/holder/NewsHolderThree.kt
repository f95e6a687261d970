/*
 * Builds an ad's view from the NewsOneBinding layout, then serves its container, image, subtitle
 * and description views to AbstractViewFactory through property overrides.
 */
package com.vellafen.apiimpl.news.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory
import com.vellafen.apiimpl.news.databinding.NewsOneBinding

class NewsHolderThree : AbstractViewFactory() {
    private var binding: NewsOneBinding? = null

    override val descriptionView: TextView?
        get() = binding?.descriptionView

    override val container: ViewGroup?
        get() = binding?.container

    /**
     * Stores the new binding before returning its root, so the view getters, null until now,
     * resolve to this layout's children. Parent is passed only for layout params.
     */
    override fun createContent(
        context: Context,
        parent: ViewGroup,
        data: AdViewData
    ): View {
        binding = NewsOneBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding!!.root
    }

    override val imageView: ImageView?
        get() = binding?.imageView

    override val subtitleView: TextView?
        get() = binding?.subtitleView
}
