/*
 * Keeps one process-wide hub holding a set of observer objects; callers reach it through instance
 * and remove entries with unregister.
 */
package com.mc.cpyr.wxsdk.observer

import java.util.concurrent.CopyOnWriteArraySet
import kotlin.LazyThreadSafetyMode

class ObserverHub {

    private val observers = CopyOnWriteArraySet<Any>()

    @Synchronized
    fun unregister(target: Any) {
        observers.remove(target)
    }

    companion object {
        val instance: ObserverHub
            get() = lazyInstance.value

        /**
         * SYNCHRONIZED mode builds the hub at most once, even when several threads read instance
         * together.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ObserverHub()
        }
    }
}
