package app.events

import com.tz.gg.appproxy.StatsDispatcher

/** Reports that a screen was shown or that something on it was clicked, as a stat event by that name. */
object AppEventSender {
    fun reportShown(name: String) = StatsDispatcher.dispatchName(name)

    fun reportClicked(name: String) = StatsDispatcher.dispatchName(name)
}
