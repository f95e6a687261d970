package androidx.appcompat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory
import com.vellafen.api.databinding.LayoutAdCardBinding

class oOoo00oO : AbstractViewFactory() {
    private var binding: LayoutAdCardBinding? = null

    override fun getDescriptionView(): TextView? = binding?.tvDesc

    override fun getIconView(): ImageView? = binding?.ivIcon

    override fun getContainer(): ViewGroup? = binding?.container

    override fun getTitleView(): TextView? = binding?.tvTitle

    override fun getImageView(): ImageView? = binding?.ivImage

    override fun getSubtitleView(): TextView? = binding?.tvSubtitle

    override fun createContent(context: Context, parent: ViewGroup, data: AdViewData): View {
        val inflated = LayoutAdCardBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        binding = inflated
        return inflated.root
    }

}
