package com.tz.gg.zz.nfs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tz.gg.feed.pager.R

/** ad_layout_a: the feed's ad template, the ad's own view in [container] beside its image, subtitle and description. */
open class AdLayoutBindingA(private val rootView: View) : ViewBinding {
    val container: FrameLayout = rootView.findViewById(R.id.container)
    val image: ImageView = rootView.findViewById(R.id.image_view)
    val subtitle: TextView = rootView.findViewById(R.id.subtitle_view)
    val description: TextView = rootView.findViewById(R.id.description_view)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            AdLayoutBindingA(inflater.inflate(R.layout.ad_layout_a, parent, attachToParent))
    }
}

/** ad_layout_b: the same template with a title. */
class AdLayoutBindingB(rootView: View) : AdLayoutBindingA(rootView) {
    val title: TextView = rootView.findViewById(R.id.title_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            AdLayoutBindingB(inflater.inflate(R.layout.ad_layout_b, parent, attachToParent))
    }
}
