/*
 * Supplies a guide overlay component whose view is a bare FrameLayout holding one ImageView,
 * placed at the default anchor and fit position and shifted by -20 vertically with no horizontal
 * shift.
 */
package com.vellafen.module.quavilor.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.mc.cpyr.guide.config.GuideComponent

class GuidePlainPage(private val imagePadding: Int) : GuideComponent {
    override fun getAnchor(): Int {
        return GuideComponent.defaultAnchor()
    }

    override fun getFitPosition(): Int {
        return GuideComponent.defaultFitPosition()
    }

    override fun getYOffset(): Int {
        return -20
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getView(inflater: LayoutInflater): View {
        val context = inflater.context!!
        return FrameLayout(context).apply {
            addView(ImageView(context).apply {
                // imagePadding goes straight to setImageResource, so it must be a valid drawable
                // resource id.
                setImageResource(imagePadding)
            })
        }
    }
}
