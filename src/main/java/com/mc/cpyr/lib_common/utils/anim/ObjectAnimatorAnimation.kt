/*
 * Animates one float property of a view with a single ObjectAnimator and posts its start, repeat,
 * end and cancel callbacks to events. Each start() creates a new animator with an
 * accelerate-decelerate interpolator and attaches the listener; pause, resume and cancel act on
 * the latest one.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.StringDecryptor

/**
 * 属性动画
 */
class ObjectAnimatorAnimation : BaseAnimation {

    constructor(
        owner: LifecycleOwner,
        block: MutableLiveData<AnimationEvent>.() -> Unit,
    ) : super(owner, block)

    private var animator: ObjectAnimator? = null


    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    /**
     * cancel() on a running animator fires onAnimationCancel then onAnimationEnd before animator
     * is cleared, so a CancelEvent and an EndEvent are posted; with listener null afterwards,
     * later start() calls attach nothing and post no events.
     */
    override fun cancel() {
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        animator = ObjectAnimator.ofFloat(view, StringDecryptor.decrypt(byteArrayOf(), 230), *values)
        listener?.let { animator?.addListener(it) }
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    override fun animate(
        duration: Long,
        delay: Long,
        interpolator: TimeInterpolator,
        vararg values: Float,
    ) {
    }

    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            events.postValue(if (animator != null) AnimationEvent.StartEvent(animation) else null)
        }

        override fun onAnimationRepeat(animation: Animator) {
            events.postValue(if (animator != null) AnimationEvent.RepeatEvent() else null)
        }

        override fun onAnimationEnd(animation: Animator) {
            // The listener is detached from each animator once it ends, and the next start() adds
            // it to the new animator.
            animator?.removeListener(this)
            events.postValue(if (animator != null) AnimationEvent.EndEvent(animation) else null)
        }

        override fun onAnimationCancel(animation: Animator) {
            events.postValue(if (animator != null) AnimationEvent.CancelEvent() else null)
        }
    }
}
