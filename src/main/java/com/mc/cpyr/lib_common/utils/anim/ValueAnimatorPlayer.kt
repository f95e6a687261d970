/*
 * Runs a ValueAnimator over plain float values that are not bound to any view, and reports its
 * progress through the inherited events stream. Each start or animate call replaces the animator
 * field with a new animator, configures it, then attaches listeners and starts it. Every frame
 * value is passed through BankViewModel.instance.formatValue and posted as a TaggedEvent, and
 * start and end post StartEvent and EndEvent.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.game.bank.BankViewModel

class ValueAnimatorPlayer(owner: LifecycleOwner,
                          block: (MutableLiveData<AnimationEvent>) -> Unit) :
    BaseAnimation(owner, block) {

    private var animator: ValueAnimator? = null

    /**
     * Reads the animator field, so it must run after the new animator is assigned; otherwise the
     * listeners would go onto the old animator or onto none.
     */
    private fun attachListeners() {
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The cast holds because both start and animate build the animator with ofFloat.
                val value = animation.animatedValue as Float
                // Each frame's value is published as its formatted text
                events.postValue(animator?.let { BankViewModel.instance.formatValue(value) }?.let {
                    AnimationEvent.TaggedEvent(
                        it
                    )
                })
            }
        })
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                events.postValue(AnimationEvent.StartEvent(animation))
            }

            override fun onAnimationEnd(animation: Animator) {
                events.postValue(AnimationEvent.EndEvent(animation))
            }

            // Repeats and cancels post nothing; a cancel is still reported through the EndEvent
            // that follows it.
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit

        })
    }


    /**
     * The view argument is not used, so only the duration and the values shape the animation, with
     * the platform default interpolator and no start delay.
     */
    override fun start(
        view: View,
        duration: Long,
        vararg floatArray: Float
    ) {
        animator = ValueAnimator.ofFloat(*floatArray)
        animator?.apply {
            this.duration = duration
            attachListeners()
            start()
        }
    }

    /**
     * For example, animate(500, 100, LinearInterpolator(), 0f, 1000f) waits 100 ms, then posts
     * formatted values rising from 0 to 1000 over 500 ms.
     */
    override fun animate(
        duration: Long,
        startDelay: Long,
        interpolator: TimeInterpolator,
        vararg floatArray: Float
    ) {
        animator = ValueAnimator.ofFloat(*floatArray)
        animator?.apply {
            this.duration = duration
            this.interpolator = interpolator
            this.startDelay = startDelay
            attachListeners()
            start()
        }
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun cancel() {
        // Cancelling the animator also fires onAnimationEnd, so an EndEvent is posted before the
        // field is cleared; after that, pause and resume do nothing.
        animator?.cancel()
        animator = null
    }
}
