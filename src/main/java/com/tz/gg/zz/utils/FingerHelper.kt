package com.tz.gg.zz.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.pandroidkno.uictsfactor.pph.R

/**
 * Points a finger at a popup's button: a placeholder finger image over the button's centre, in the popup's container.
 * The animation asset folder and name ([folder], [animation]) are the code's hidden strings.
 */
class FingerHelper(
    private val folder: String,
    private val animation: String,
    private val loop: Boolean,
    private val fragment: Fragment
) {

    fun showFinger(container: ViewGroup, target: View, size: Float): View {
        val finger = ImageView(container.context)
        finger.setImageResource(R.drawable.finger)
        val px = (size * container.resources.displayMetrics.density / 3).toInt()
        container.addView(finger, ViewGroup.LayoutParams(px, px))
        val from = IntArray(2).also { container.getLocationInWindow(it) }
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        finger.x = (to[0] - from[0] + target.width / 2).toFloat()
        finger.y = (to[1] - from[1] + target.height / 2).toFloat()
        return finger
    }

    fun removeFinger(finger: View?) {
        (finger?.parent as? ViewGroup)?.removeView(finger)
    }
}
