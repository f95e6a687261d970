/*
 * Tracks the lifecycle of one ad instance and forwards status changes to the overridable
 * onStatusChanged hook on the Android main thread. Subclasses call dispatchStatus, which moves to
 * the main looper through runOnMainThread and then runs dispatchState. There, one AtomicBoolean
 * per status group lets each status through at most once per controller instance. The same flags
 * back the isLoaded, isShown and isClosed queries, and createTime feeds elapsedMillis.
 */
package com.vellafen.apiimpl.ad.callback

import android.os.Handler
import android.os.Looper
import app.security.decrypt.ByteDecoder
import com.vellafen.api.media.Consumer
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractAdController : TimeoutCallback() {
    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 38)
        }

        // Each status is forwarded only once, clicks are forwarded every time.
        private fun dispatchState(status: AdStatus, controller: AbstractAdController, s: String, b: kotlin.Boolean?) {
            // LOAD_SUCCESS and LOAD_FAILED share loadedFlag, and SHOW_SUCCESS and SHOW_FAILED
            // share showFlag, so whichever outcome arrives first wins and the other is dropped.
            // Statuses not listed fall to the empty else branch and are ignored.
            when (status) {
                AdStatus.LOAD_START -> {
                    if (controller.loadStartFlag.compareAndSet(false, true)) {
                        controller.onStatusChanged(status, s)
                    }
                }
                AdStatus.LOADING -> {
                    if (controller.loadingFlag.compareAndSet(false, true)) {
                        controller.onStatusChanged(status, s)
                    }
                }
                AdStatus.LOAD_SUCCESS,
                AdStatus.LOAD_FAILED -> {
                    if (controller.loadedFlag.compareAndSet(false, true)) {
                        controller.onStatusChanged(status, s)
                    }
                }
                AdStatus.LOAD_END -> {
                    if (controller.loadEndFlag.compareAndSet(false, true)) {
                        controller.onStatusChanged(status, s)
                    }
                }
                AdStatus.SHOW_SUCCESS,
                AdStatus.SHOW_FAILED -> {
                    if (controller.showFlag.compareAndSet(false, true)) {
                        controller.onStatusChanged(status, s)
                    }
                }
                AdStatus.REWARD -> {
                    if (controller.rewardFlag.compareAndSet(false, true)) {
                        controller.onStatusChanged(status, s)
                    }
                }
                AdStatus.CLICK -> {
                    // Setting the flag records that a click happened but never blocks later
                    // clicks.
                    controller.clickFlag.set(true)
                    controller.onStatusChanged(status, s)
                }
                AdStatus.CLOSE -> {
                    if (controller.closeFlag.compareAndSet(false, true)) {
                        controller.onStatusChanged(status, s)
                    }
                }
                AdStatus.ERROR -> {
                    if (controller.errorFlag.compareAndSet(false, true)) {
                        controller.onStatusChanged(status, s)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Bound to the main looper so that posted dispatches run on the UI thread, whichever thread
     * called dispatchStatus.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val createTime = System.currentTimeMillis()

    private val loadStartFlag = AtomicBoolean(false)
    private val loadingFlag = AtomicBoolean(false)
    private val loadedFlag = AtomicBoolean(false)
    private val loadEndFlag = AtomicBoolean(false)
    private var showFlag = AtomicBoolean(false)
    private var rewardFlag = AtomicBoolean(false)
    private var clickFlag = AtomicBoolean(false)
    private var closeFlag = AtomicBoolean(false)
    private var errorFlag = AtomicBoolean(false)

    /**
     * True once either a load success or a load failure has been dispatched, so it signals a
     * finished load rather than a successful one.
     */
    val isLoaded: Boolean
        get() = loadedFlag.get()

    val isShown: Boolean
        get() = showFlag.get()

    val isClosed: Boolean
        get() = closeFlag.get()

    /**
     * Milliseconds since construction; an instance created at 1000 and read at 3500 gives 2500.
     */
    val elapsedMillis: Long
        get() {
            return System.currentTimeMillis() - createTime
        }

    protected fun runOnMainThread(callback: Consumer<Boolean>) {
        // On the main thread the callback runs at once; otherwise it is queued, so the status may
        // not be applied yet when this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(true)
        } else {
            mainHandler.post {
                callback.accept(true)
            }
        }
    }

    /**
     * Does nothing by default; override it to react. It runs on the main thread and only for
     * statuses that pass the once-only guards.
     */
    open fun onStatusChanged(
        state: AdStatus,
        msg: String,
    ) {
    }

    /**
     * The message defaults to empty when the caller has none.
     */
    protected fun dispatchStatus(state: AdStatus, msg: String = "") {
        runOnMainThread { b -> dispatchState(state, this@AbstractAdController, msg, b) }
    }
}
