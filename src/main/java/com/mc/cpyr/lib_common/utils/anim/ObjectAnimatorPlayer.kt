/*
 * Drives a float property animation on a view and relays its lifecycle to the inherited events
 * stream as AnimationEvent values. start() builds a new ObjectAnimator on each call, attaches the
 * shared listener, fixes an accelerate-decelerate interpolator and starts it. pause, resume and
 * cancel act on whichever animator is current, and cancel clears it.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder

class ObjectAnimatorPlayer(owner: LifecycleOwner,
                           block: (MutableLiveData<AnimationEvent>) -> Unit) :
    BaseAnimation(owner, block) {

    private var animator: ObjectAnimator? = null
    /**
     * One listener instance serves every start; each callback wraps its event in animator?.let, so
     * if the animator field is null, null is posted instead of an event.
     */
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            events.postValue(animator?.let {
                AnimationEvent.StartEvent(animation)
            })
        }

        override fun onAnimationEnd(animation: Animator) {
            // Detaches itself when the animation ends, so the finished animator no longer holds
            // this listener.
            animator?.removeListener(this)
            events.postValue(animator?.let {
                AnimationEvent.EndEvent(animation)
            })
        }

        override fun onAnimationCancel(animation: Animator) =
            events.postValue(animator?.let { AnimationEvent.CancelEvent() })

        override fun onAnimationRepeat(animation: Animator) =
            events.postValue(animator?.let { AnimationEvent.RepeatEvent() })
    }

    override fun animate(
        duration: Long,
        startDelay: Long,
        interpolator: TimeInterpolator,
        vararg floatArray: Float
    ) = Unit

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun cancel() {
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun start(view: View, duration: Long, vararg floatArray: Float) {
        // The property name comes from ByteDecoder.decode, and the vararg values are the
        // keyframes; for example, start(view, 300, 0f, 1f) runs that property from 0 to 1 over 300
        // ms.
        animator = ObjectAnimator.ofFloat(view, ByteDecoder.decode(
            byteArrayOf(), 186),
            *floatArray)
        listener?.let { animator?.addListener(it) }
        animator?.apply {
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = duration
            start()
        }
    }
}
