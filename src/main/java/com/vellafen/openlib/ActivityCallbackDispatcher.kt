/*
 * Logs each Activity lifecycle event and then passes it on to every registered listener. A single
 * shared instance, created lazily, acts as the lifecycle callback. Each override writes a log line
 * with the activity appended, then calls the same method on each listener in the order the
 * listeners were registered. Listeners join through registerCallback and are never removed here,
 * and they receive only events that arrive after they join.
 */
package com.vellafen.openlib

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.openlib.crash.LogHelper

/**
 * 对外部提供Activity生命周期的callback回调
 */
internal class ActivityCallbackDispatcher : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
         * share one instance.
         */
        private val instance = lazy { ActivityCallbackDispatcher() }
        fun getInstance() = instance.value

        /**
         * Runs once, when the companion is first initialized, and its result is discarded.
         */
        init {
            ByteDecoder.decode(byteArrayOf(), 77)
        }
    }

    /**
     * Registration order sets call order, and duplicates are kept, so a listener added twice gets
     * each event twice. With an empty list, events are only logged.
     */
    private val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The log comes before forwarding, so every event is recorded even when no listener is
        // registered.
        LogHelper.logInfo(StringDecryptor.decrypt(byteArrayOf(), 216), StringDecryptor.decrypt(byteArrayOf(), 87) + activity)
        for (callback in callbacks) {
            callback.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogHelper.logInfo(StringDecryptor.decrypt(byteArrayOf(), 229), StringDecryptor.decrypt(byteArrayOf(), 248) + activity)
        for (callback in callbacks) {
            callback.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        LogHelper.logInfo(ByteDecoder.decode(byteArrayOf(), 76), ByteDecoder.decode(byteArrayOf(), 147) + activity)
        for (callback in callbacks) {
            callback.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        LogHelper.logInfo(StringDecryptor.decrypt(byteArrayOf(), 232), ByteDecoder.decode(byteArrayOf(), 144) + activity)
        for (callback in callbacks) {
            callback.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogHelper.logInfo(StringDecryptor.decrypt(byteArrayOf(), 179), StringDecryptor.decrypt(byteArrayOf(), 47) + activity)
        for (callback in callbacks) {
            callback.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        LogHelper.logInfo(StringDecryptor.decrypt(byteArrayOf(), 16), ByteDecoder.decode(byteArrayOf(), 20) + activity)
        for (callback in callbacks) {
            callback.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        LogHelper.logInfo(ByteDecoder.decode(byteArrayOf(), 59), StringDecryptor.decrypt(byteArrayOf(), 37) + activity)
        for (callback in callbacks) {
            callback.onActivityStopped(activity)
        }
    }

    /**
     * Appends only, and no method here takes a listener out again.
     */
    internal fun registerCallback(callbacks: Application.ActivityLifecycleCallbacks) {
        this.callbacks += callbacks
    }

}
