/*
 * Runs two ObjectAnimators on one view together inside an AnimatorSet, both over the same values
 * and repeating without end, and reports the set's callbacks as AnimationEvent values on events.
 * Each start() builds a fresh set and attaches the shared listener; pause, resume and cancel act
 * on whichever set start() last created and do nothing before the first start().
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

/**
 * 集合动画
 */
class AnimatorSetAnimation : BaseAnimation {
    private var animatorSet: AnimatorSet? = null

    constructor(
        owner: LifecycleOwner,
        block: MutableLiveData<AnimationEvent>.() -> Unit,
    ) : super(owner, block) {
        setDuration(800)
    }


    override fun pause() {
        animatorSet?.pause()
    }

    override fun resume() {
        animatorSet?.resume()
    }

    /**
     * Cancelling a running set fires onAnimationCancel and then onAnimationEnd while animatorSet
     * is still set, so a CancelEvent and then an EndEvent are posted; because postValue delivers
     * only the latest pending value, observers may see just the EndEvent. With listener cleared, a
     * later start() posts no events.
     */
    override fun cancel() {
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()
        val firstAnimator = ObjectAnimator.ofFloat(view, StringDecryptor.decrypt(byteArrayOf(), 18), *values)
        val secondAnimator = ObjectAnimator.ofFloat(view, ByteDecoder.decode(byteArrayOf(), 171), *values)

        listener?.let { animatorSet?.addListener(it) }
        animatorSet?.duration = duration

        // With both children repeating infinitely, the set keeps running until cancel() stops it.
        firstAnimator?.repeatCount = ValueAnimator.INFINITE
        firstAnimator?.repeatMode = ValueAnimator.RESTART

        secondAnimator?.repeatCount = ValueAnimator.INFINITE
        secondAnimator?.repeatMode = ValueAnimator.RESTART

        animatorSet?.interpolator = DecelerateInterpolator()
        animatorSet?.play(firstAnimator)?.with(secondAnimator)
        animatorSet?.start()
    }

    override fun animate(
        duration: Long,
        delay: Long,
        interpolator: TimeInterpolator,
        vararg values: Float,
    ) {

    }

    /**
     * Callbacks that run after animatorSet has been cleared post null, so observers of events must
     * accept null values.
     */
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            events.postValue(if (animatorSet != null) AnimationEvent.StartEvent(animation) else null)
        }

        override fun onAnimationRepeat(animation: Animator) {
            events.postValue(if (animatorSet != null) AnimationEvent.RepeatEvent() else null)
        }

        override fun onAnimationEnd(animation: Animator) {
            events.postValue(if (animatorSet != null) AnimationEvent.EndEvent(animation) else null)
        }

        override fun onAnimationCancel(animation: Animator) {
            events.postValue(if (animatorSet != null) AnimationEvent.CancelEvent() else null)
        }
    }
}
