package com.mc.cpyr.weather.model.stat.event

import com.tz.gg.appproxy.StatsDispatcher

/** The stat events of the big-font weather pages. */
object StatEvents {
    @JvmStatic
    fun onH5EntryClick() = StatsDispatcher.track("future_h5_entry_click")

    @JvmStatic
    fun onPullCoverExpanded() = StatsDispatcher.track("future_pull_cover_expanded")
}
