/*
 * Builds an ad card view by inflating LayoutAdCardBinding unattached to the parent and exposes its
 * description, icon, container, title, image and subtitle views to AbstractViewFactory. Each view
 * getter reads the nullable binding, so all of them return null until createContent has run. Each
 * later call replaces the binding, and the getters then point at the newest card.
 */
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

    override val descriptionView: TextView? get() = binding?.tvDesc

    override val iconView: ImageView? get() = binding?.ivIcon

    override val container: ViewGroup? get() = binding?.container

    override val titleView: TextView? get() = binding?.tvTitle

    override val imageView: ImageView? get() = binding?.ivImage

    override val subtitleView: TextView? get() = binding?.tvSubtitle

    override fun createContent(context: Context, parent: ViewGroup, data: AdViewData): View {
        val inflated = LayoutAdCardBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        binding = inflated
        return inflated.root
    }

}
