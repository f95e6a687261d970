/*
 * Sends analytics events through StatsDispatcher, with each method dispatching one fixed event
 * name and nothing else. The events cover weather-listen, location-request, guide-location,
 * today-panel and news clicks.
 */
package com.dn.cxs.evnonex.weather.tracking

import android.content.Context
import com.dn.vi.app.base.context.AppContextHolder
import com.tz.gg.appproxy.StatsDispatcher

/**
 * Each tracking method keeps no state between calls, so the methods may be called in any order and
 * any number of times.
 */
object WeatherTracker {

    /**
     * Fetched from AppContextHolder on every access instead of being cached in the object.
     */
    private val context:Context
        get() = AppContextHolder.getContext()

    fun trackWeatherListenClick() {
        StatsDispatcher.dispatchName("Z_weather_listen_click")
    }

    fun trackLocateReq() {
        StatsDispatcher.dispatchName("Z_locate_req")
    }

    fun trackLocateSysReq() {
        StatsDispatcher.dispatchName("Z_locate_sys_req")
    }

    fun trackLocateSysReqOpenClick() {
        StatsDispatcher.dispatchName("Z_locate_sys_req_open_click")
    }

    fun trackLocateReqOpenClick() {
        StatsDispatcher.dispatchName("Z_locate_req_open_click")
    }

    fun trackGuideLocationOpenClick() {
        StatsDispatcher.dispatchName("Z_guide_location_open_click")
    }
    fun trackTodayShareClick() {
        StatsDispatcher.dispatchName("Z_today_share_click")
    }
    fun trackTodayCityClick() {
        StatsDispatcher.dispatchName("Z_today_city_click")
    }
    fun trackTodayRedClick() {
        StatsDispatcher.dispatchName("Z_today_red_click")
    }
    fun trackNewsClick() {
        StatsDispatcher.dispatchName("Z_news_click")
    }

}
