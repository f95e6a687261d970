/*
 * A dialog fragment that inflates its data-bound layout, draws a translucent rounded background
 * and, once the activity is created, plays an animation in its animation view, dismissing itself
 * when that animation ends. The base class calls createBinding, which has to run before
 * onActivityCreated because the lateinit binding is read there. onStart turns off the window dim
 * so the screen behind stays at full brightness.
 */
package com.mc.cpyr.module_wallpaper.dialog

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.dn.vi.app.base.widget.drawable.ColorRoundDrawable
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.module_wallpaper.databinding.WallpaperDialogBinding
import org.jetbrains.anko.dip
import app.security.decrypt.ByteDecoder

class WallpaperPreviewDialog : BaseDialogFragment() {

    companion object {

    }

    private lateinit var binding: WallpaperDialogBinding


    /**
     * Plays the animation once and closes the dialog when it ends.
     */
    private fun playDismissAnimation() {
        binding.animationView.setAnimation(ByteDecoder.decode(byteArrayOf(), 174))
        binding.animationView.playAnimation()
        // dismissAllowingStateLoss lets the dismissal go through even if the end arrives after the
        // fragment's state has been saved.
        binding.animationView.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {

            }

            override fun onAnimationEnd(p0: Animator?) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationRepeat(p0: Animator?) {

            }

        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Kept in the field so the later animation code can reach the view.
        binding = WallpaperDialogBinding.inflate(inflater, container, false)
        return binding
    }

    // Translucent dark background with rounded corners
    override fun createBackground(): Drawable {
        val drawable =
            ColorRoundDrawable(context, 0xCC222222.toInt())
        context?.let {
            // Radius is 10 dp converted to pixels and is skipped when no context is attached.
            drawable.setCornerRadius(it.dip(10))
        }

        return drawable
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        playDismissAnimation()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.dimAmount = 0f
        // The edited attributes are assigned back so the window applies the new dim amount.
        window?.attributes = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getDialogTheme(): Int {
        return -2
    }
}
