/*
 * Lifecycle observer that calls Controller.stop and halts scrolling of a TqHomeItemRealView's
 * recycler when its owner pauses or stops. The view must be assigned before a pause or stop event
 * arrives, or the lateinit access throws; other events only log.
 */
package com.dn.defaultweather.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dn.vi.app.cm.logger.AppLogger
import iis.h.z.Controller

class TqHomeItemRealViewObserver : LifecycleEventObserver {
    lateinit var view: TqHomeItemRealView

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        AppLogger.show("当前生命周期-->$event")
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                Controller.stop(view.context)
                view.bindingOf().recyclerView.stopNestedScroll()
            }
            Lifecycle.Event.ON_PAUSE -> {
                Controller.stop(view.context)
                view.bindingOf().recyclerView.pauseScroll()
            }
            else -> {
            }
        }
    }
}
