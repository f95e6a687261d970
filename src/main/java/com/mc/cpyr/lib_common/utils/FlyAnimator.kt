/*
 * Makes a copy of a source view's image fly to a target view, moving and resizing it as it goes.
 * startFly measures both views against a root view and adds a temporary ImageView over the source.
 * It then observes progress events from an AnimationFactory animation bound to the activity's
 * lifecycle and calls applyFrame on each one. The copy is removed when the end event arrives.
 * startFlyBatch starts several staggered flights and passes the listener to the first one only.
 */
package com.mc.cpyr.lib_common.utils

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import androidx.lifecycle.LifecycleOwner
import com.dn.vi.app.base.app.ContextUtils
import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory

object FlyAnimator {

    init {
        // Return value is not used.
        ByteDecoder.decode(byteArrayOf(), 204)
    }

    /**
     * A pixel position and size. startFly fills x and y relative to the root view's window
     * location. Equality compares all four fields.
     */
    class FrameRect(val x: Int, val y: Int, val width: Int, val height: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is FrameRect) return false
            return x == other.x && y == other.y && width == other.width && height == other.height
        }

        /**
         * Combines the fields with the multiply-by-31 scheme, so rects that are equal under equals
         * also hash equally.
         */
        override fun hashCode(): Int {
            var result = x
            result = 31 * result + y
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            return ByteDecoder.decode(byteArrayOf(), 116) + x +
                ByteDecoder.decode(byteArrayOf(), 254) + y +
                StringDecryptor.decode(byteArrayOf(), 253) + width +
                ByteDecoder.decode(byteArrayOf(), 18) + height +
                StringDecryptor.decode(byteArrayOf(), 162)
        }
    }

    /**
     * Callbacks from startFly. onStart and onEnd receive the running Animator, and update receives
     * each progress value before that frame is applied.
     */
    interface FlyListener {
        fun onStart(animation: Animator)
        fun onEnd(animation: Animator)
        fun update(value: Float)
    }

    /**
     * Lets a source view that is not an ImageView supply the drawable to copy. startFly checks for
     * this interface before it checks for an ImageView or falls back to the background.
     */
    interface DrawableSource {
        fun getDrawable2(): Drawable
    }

    /**
     * Interpolates position and size linearly from the first rect (progress 0) to the second rect
     * (progress 1). For example, x going from 100 to 300 at progress 0.25 gives 100 + 0.25 * 200 =
     * 150.
     */
    private fun applyFrame(
        animatedView: View,
        targetFrameRect: FrameRect,
        saveAreaFrameRect: FrameRect,
        progress: Float
    ) {

        val currentX =
            targetFrameRect.x + progress * (saveAreaFrameRect.x.toFloat() - targetFrameRect.x.toFloat())
        val currentY =
            targetFrameRect.y + progress * (saveAreaFrameRect.y.toFloat() - targetFrameRect.y.toFloat())

        val currentWidth =
            targetFrameRect.width.toFloat() + progress * (saveAreaFrameRect.width.toFloat() - targetFrameRect.width.toFloat())
        val currentHeight =
            targetFrameRect.height.toFloat() + progress * (saveAreaFrameRect.height.toFloat() - targetFrameRect.height.toFloat())

        animatedView.x = currentX
        animatedView.y = currentY

        // Assigning layoutParams back makes the view request a new layout at the new size. toInt
        // truncates fractional sizes toward zero.
        animatedView.layoutParams = animatedView.layoutParams.apply {
            width = currentWidth.toInt()
            height = currentHeight.toInt()
        }
    }

    /**
     * Each flight uses the same views and starts 200 ms after the previous one, so count 3 gives
     * delays of 0, 200 and 400 ms. Only flight 0 gets the listener, so the callbacks report that
     * flight alone.
     */
    fun startFlyBatch(
        rootView: ViewGroup?,
        fromView: View?,
        toView: View?,
        count: Int,
        listener: FlyListener
    ) {
        // A count of zero or less logs a warning and starts nothing.
        if (count <= 0) {
            (Log.w(
                StringDecryptor.decode(byteArrayOf(), 116),
                StringDecryptor.decode(byteArrayOf(), 83) + count
            ))
            return
        }

        for (i in 0..<count) {
            startFly(rootView, fromView, toView, if (i == 0) listener else null, i * 200L)
        }
    }

    /**
     * Starts one flight after delay milliseconds. A null view or a negative delay logs a warning
     * and returns before anything is added to the root.
     */
    fun startFly(
        rootView: ViewGroup?,
        fromView: View?,
        toView: View?,
        listener: FlyListener?,
        delay: Long
    ) {

        if (rootView == null || fromView == null || toView == null) {
            (Log.w(
                StringDecryptor.decode(byteArrayOf(), 211),
                ByteDecoder.decode(byteArrayOf(), 199) + rootView + ByteDecoder.decode(byteArrayOf(), 188) + fromView +
                    StringDecryptor.decode(byteArrayOf(), 72) + toView
            ))
            return
        }

        if (delay < 0) {
            (Log.w(
                ByteDecoder.decode(byteArrayOf(), 254),
                StringDecryptor.decode(byteArrayOf(), 43) + delay
            ))
            return
        }

        // getLocationInWindow fills x and then y. Subtracting the root's location makes both rects
        // root-relative: a source at (120, 500) under a root at (0, 80) becomes (120, 420). Width
        // and height are read now, so a view that has not been laid out yet gives 0.
        val rootViewLocation = IntArray(2).also { rootView.getLocationInWindow(it) }
        val fromViewLocation = IntArray(2).also { fromView.getLocationInWindow(it) }
        val toViewLocation = IntArray(2).also { toView.getLocationInWindow(it) }

        val fromViewFrameRect = FrameRect(
            x = fromViewLocation[0] - rootViewLocation[0],
            y = fromViewLocation[1] - rootViewLocation[1],
            width = fromView.width,
            height = fromView.height
        )
        val toViewFrameRect = FrameRect(
            x = toViewLocation[0] - rootViewLocation[0],
            y = toViewLocation[1] - rootViewLocation[1],
            width = toView.width,
            height = toView.height
        )

        // The copy's image comes from, in order: a DrawableSource, an ImageView's drawable, or
        // otherwise the source view's background. The copy starts at the source's root-relative
        // position.
        val animatedView = ImageView(rootView.context).apply {
            if (fromView is DrawableSource) {
                setImageDrawable((fromView).getDrawable2())
            } else if (fromView is ImageView) {
                setImageDrawable((fromView).drawable)
            } else {
                background = fromView.background
            }
            x = fromViewFrameRect.x.toFloat()
            y = fromViewFrameRect.y.toFloat()
        }

        // The copy is added at the source's size, so it first covers the source. applyFrame later
        // replaces these layout params on every frame.
        rootView.addView(
            animatedView,
            ViewGroup.LayoutParams(fromViewFrameRect.width, fromViewFrameRect.height)
        )

        (ContextUtils.findActivity(fromView.context) as? LifecycleOwner)?.let {
            // This runs only when the source's context resolves to an activity that is a
            // LifecycleOwner, and the observer follows that lifecycle. animate receives an 800 ms
            // duration, the delay, an accelerate-decelerate interpolator and the range 0 to 1.
            AnimationFactory().createAnimation(it, AnimType.VALUE) { events ->
                events.observe(
                    it,
                    Observer {
                        // Tagged events carry a progress value, and untagged events mark the start
                        // or the end. Progress goes first to the listener and then to applyFrame.
                        // An exception from either one is logged, and later events are still
                        // handled.
                        if (it.hasTag()) {
                            val progress = it.tag
                            if (progress != null) {
                                try {
                                    listener?.update(progress.toFloat())
                                    applyFrame(
                                        animatedView,
                                        fromViewFrameRect,
                                        toViewFrameRect,
                                        progress.toFloat()
                                    )
                                } catch (e: Exception) {
                                    Logger.create(ByteDecoder.decode(byteArrayOf(), 243))
                                        .error(StringDecryptor.decode(byteArrayOf(), 100) + e.message)
                                }
                            }
                        } else {
                            if (it.isStart()) {
                                listener?.onStart(it.animator!!)
                            } else if (it.isEnd()) {
                                // The copy is removed before onEnd is called, so the listener sees
                                // the root without it.
                                rootView.removeView(animatedView)
                                listener?.onEnd(it.animator!!)
                            }
                        }
                    })
            }.animate(800L, delay, AccelerateDecelerateInterpolator(), 0.0f, 1.0f)
        }
    }
}
