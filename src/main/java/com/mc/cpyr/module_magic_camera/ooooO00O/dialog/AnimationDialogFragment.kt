/*
 * Shows a short, undimmed dialog with a title and a one-shot Lottie animation, and closes it when
 * the animation ends. newInstance puts the text and a boolean flag into the arguments.
 * onActivityCreated reads them back, sets the title, picks one of two animation files by the flag
 * and plays it. onStart removes the dim behind the window.
 */
package com.mc.cpyr.module_magic_camera.ooooO00O.dialog

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.base.view.drawable.BackgroundDrawable as RoundedBackgroundDrawable
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.module_magic_camera.databinding.MagicDialogBinding
import org.jetbrains.anko.dip
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class AnimationDialogFragment : BaseDialogFragment() {
    /**
     * Set in createBinding and used in onActivityCreated, so it is only usable after the view has
     * been created.
     */
    private lateinit var binding: MagicDialogBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = MagicDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun windowBackground(): Drawable {
        // The window gets a rounded background with 12dp corners; the radius is only set when the
        // fragment has a context.
        return RoundedBackgroundDrawable(requireContext(), 0xCC222222.toInt()).apply {
            context?.let {
                cornerRadius = it.dip(12)
            }
        }
    }

    /**
     * Defaults used when no arguments are present.
     */
    private var text = ""
    private var animated = true

    companion object {
        // Decodes two strings when the class loads; the results are not used.
        init {
            StringDecryptor.decode(byteArrayOf(), 167)
            ByteDecoder.decode(byteArrayOf(), 239)
        }

        fun newInstance(text: String, animation: Boolean): AnimationDialogFragment {
            return AnimationDialogFragment().apply {
                val bundle = Bundle()
                bundle.putString(ByteDecoder.decode(byteArrayOf(), 61), text)
                bundle.putBoolean(StringDecryptor.decode(byteArrayOf(), 176), animation)
                arguments = bundle
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Missing entries fall back to an empty title and true.
        arguments?.let {
            text = it.getString(StringDecryptor.decode(byteArrayOf(), 2), "")
            animated = it.getBoolean(StringDecryptor.decode(byteArrayOf(), 49), true)
        }

        binding.titleView.text = text

        // The flag only picks which animation file plays; either file is played once by the code
        // below.
        if (!animated) {
            binding.animationView.setAnimation(ByteDecoder.decode(byteArrayOf(), 230))
        } else {
            binding.animationView.setAnimation(ByteDecoder.decode(byteArrayOf(), 4))
        }
        binding.animationView.playAnimation()
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            // Dismissing with state loss allowed avoids an exception if the animation ends after
            // the host has saved its state.
            override fun onAnimationEnd(animation: Animator?) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

        })
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            // A dim amount of zero leaves the screen behind the dialog at full brightness.
            params.dimAmount = 0f
            attributes = params
        }
    }

    /**
     * The height wraps the content instead of using a fixed size.
     */
    override fun dialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
}
