package app.popup.core.model.track.event

import com.tz.gg.appproxy.StatsDispatcher

/** Tracks a popup's ad event: [event] names it, its [values] follow in their order (keys "0", "1"...). */
object AppTracker {

    fun trackEvent(event: String, vararg values: String) {
        StatsDispatcher.report(event, values.withIndex().associate { (index, value) -> index.toString() to value })
    }
}
