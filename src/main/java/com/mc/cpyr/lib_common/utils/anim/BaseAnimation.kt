/*
 * Ties an animation to a LifecycleOwner: the owner's pause, resume and destroy callbacks call the
 * subclass's pause(), resume() and cancel(), and the observer removes itself on destroy. After
 * registering, the constructor hands the lazily created events LiveData to block so the caller can
 * start observing it.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.TimeInterpolator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver

abstract class BaseAnimation constructor(
    owner: LifecycleOwner,
    block: MutableLiveData<AnimationEvent>.() -> Unit,
) {
    abstract fun start(view: View, duration: Long, vararg values: Float)
    abstract fun animate(duration: Long, delay: Long, interpolator: TimeInterpolator, vararg values: Float)
    abstract fun cancel()
    abstract fun pause()
    abstract fun resume()

    // No-op: the duration is taken from start() instead.
    fun setDuration(duration: Long) {
    }

    val events: MutableLiveData<AnimationEvent> by lazy {
        MutableLiveData()
    }

    private var lifecycleOwner: LifecycleOwner? = owner

    init {
        val lifecycle: Lifecycle? = lifecycleOwner?.lifecycle
        val lifecycleObserver = object : DefaultLifecycleObserver {

            override fun onPause(owner: LifecycleOwner) {
                pause()
            }

            override fun onResume(owner: LifecycleOwner) {
                resume()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
                lifecycle?.removeObserver(this)
            }
        }
        // addObserver replays lifecycle events up to the owner's current state, so resume() may
        // run here, before subclass fields are initialized; the subclass overrides use
        // null-checked calls, which do nothing in that case.
        lifecycle?.addObserver(lifecycleObserver)
        block.invoke(events)
    }

}
