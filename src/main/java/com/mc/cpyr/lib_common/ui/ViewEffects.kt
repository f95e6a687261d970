package com.mc.cpyr.lib_common.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.view.drawable.SpaceDrawable as ItemSpacing
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory

/**
 * Applies a zoom animation to this view with customizable scale parameters.
 *
 * @param onComplete Handed to the animation factory together with the animation type
 * @param customScaleFactor Initial scale factor (default = 1.0)
 * @param maxScale Maximum scale during animation (default = 1.1x)
 * @param duration Animation duration in milliseconds (default = 1000ms)
 */
fun View.applyZoom(
    onComplete: LifecycleOwner,
    customScaleFactor: Float = 1.0f,
    maxScale: Float = 1.1f,
    duration: Long = 1000L
) {
    val animation = AnimationFactory().createAnimation(
        onComplete,
        AnimType.ZOOM
    ) { }
    animation.start(this, duration, customScaleFactor, maxScale, customScaleFactor)
}

/**
 * Adds a vertical divider drawn in the given color to this list.
 */
@JvmOverloads
fun RecyclerView.addDivider(color: Int = 0xFFF3F3F3.toInt()) {
    val divider = DividerItemDecoration(context, RecyclerView.VERTICAL)
    divider.setDrawable(
        ItemSpacing(2).apply {
            setSpacing(color)
        }
    )
    addItemDecoration(divider)
}
