/*
 * Draws a Lottie animation as a square overlay on a target button inside a root ViewGroup, and
 * removes it again. attachOverlay turns window positions into coordinates relative to root, builds
 * the animation view from the configured asset folder and animation name, and adds it to root.
 * detach removes the returned view from whichever parent holds it.
 */
package com.mc.cpyr.lib_common.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

class LottieOverlay(
    private val imageFolder: String = app.security.decrypt.StringDecryptor.decrypt2(byteArrayOf(), 254),
    private val animationName: String = app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 71),
    private val repeat: Boolean = true
) {

    fun attachOverlay(
        root: ViewGroup,
        targetButton: View,
        marginX: Int = 0,
        marginY: Int = 0,
        sizeDp: Float = 60f
    ): View {
        val rootLocation = IntArray(2)
        val buttonLocation = IntArray(2)

        root.getLocationInWindow(rootLocation)
        targetButton.getLocationInWindow(buttonLocation)

        // Subtracting window locations gives the button's offset within root: a button at (300,
        // 500) in a root at (0, 200) gives (300, 300).
        val baseX = buttonLocation[0] - rootLocation[0]
        val baseY = buttonLocation[1] - rootLocation[1]

        val ctx = root.context
        val lottieView = createLottieView(ctx)

        val sizePx = AppInfoHelper.dpToPx(sizeDp).toInt()

        // The overlay's left edge sits at the button's horizontal center, while its vertical
        // center matches the button's: a 100 px button with a 60 px overlay gives a vertical
        // offset of 20.
        lottieView.x = (baseX + (targetButton.width / 2) + marginX).toFloat()
        lottieView.y = (baseY + (targetButton.height - sizePx) / 2 + marginY).toFloat()


        root.addView(lottieView, ViewGroup.LayoutParams(sizePx, sizePx))
        return lottieView
    }

    fun detach(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    private fun createLottieView(context: Context): View {
        return LottieAnimationView(context).apply {
            imageAssetsFolder = imageFolder
            setAnimation(animationName)
            // When repeat is false, repeatCount keeps its default, so the animation plays once.
            if (repeat) repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
            playAnimation()
        }
    }
}
