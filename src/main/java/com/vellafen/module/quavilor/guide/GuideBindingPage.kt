/*
 * Supplies a guide overlay component built from an inflated layout binding, placed at the default
 * anchor and fit position and shifted by fixed offsets of 90 vertically and -18 horizontally.
 */
package com.vellafen.module.quavilor.guide

import android.view.LayoutInflater
import android.view.View
import com.mc.cpyr.guide.config.GuideComponent
import com.vellafen.module.quavilor.databinding.GuideLayoutBinding
import com.vellafen.openlib.startup.setDebouncedClickFunction

class GuideBindingPage(private val clickListener: View.OnClickListener?) : GuideComponent {

    override fun getAnchor(): Int {
        return GuideComponent.defaultAnchor()
    }

    override fun getFitPosition(): Int {
        return GuideComponent.defaultFitPosition()
    }

    override fun getYOffset(): Int {
        return 90
    }

    override fun getXOffset(): Int {
        return -18
    }

    override fun getView(inflater: LayoutInflater): View {
        val binding = GuideLayoutBinding.inflate(inflater)
        // Only the image reacts to taps, and with a null listener the debounced click does
        // nothing.
        binding.guideImage.setDebouncedClickFunction { e ->
            if (clickListener != null) {
                clickListener.onClick(e)
            }
        }
        return binding.root
    }
}
