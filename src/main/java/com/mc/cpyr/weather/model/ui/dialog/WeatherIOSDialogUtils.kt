package com.mc.cpyr.weather.model.ui.dialog

import com.tz.gg.appproxy.StatsDispatcher

object WeatherIOSDialogUtils {
    /** The red-packet page's open button was clicked (a stat; named plainly). */
    @JvmStatic
    fun onRedPackButtonClick() = StatsDispatcher.dispatchName("redpack_button_click")
}
