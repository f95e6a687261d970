package com.mc.cpyr.lib_common.utils.anim

import android.animation.TimeInterpolator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.oOO0ooOO
import com.drakeet.purewriter.DefaultLifecycleObserver
import com.drakeet.purewriter.attachObserver
import com.drakeet.purewriter.detachObserver

abstract class BaseAnimation constructor(
    owner: LifecycleOwner,
    block: oOO0ooOO<AnimationEvent>.() -> Unit,
) {
    abstract fun start(view: View, duration: Long, vararg values: Float)
    abstract fun animate(duration: Long, delay: Long, interpolator: TimeInterpolator, vararg values: Float)
    abstract fun cancel()
    abstract fun pause()
    abstract fun resume()

    // No-op: the duration is taken from start() instead.
    fun setDuration(duration: Long) {
    }

    val events: oOO0ooOO<AnimationEvent> by lazy {
        oOO0ooOO()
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
                lifecycle?.detachObserver(this)
            }
        }
        lifecycle?.attachObserver(lifecycleObserver)
        block.invoke(events)
    }

}
