/*
 * Records the open-settings tracking event only for positive values; zero and negatives are
 * ignored.
 */
package com.dn.cxs.evnonex.weather.home.abs

import io.reactivex.rxjava3.functions.Consumer
import com.dn.cxs.evnonex.weather.tracking.WeatherTracker

internal object PositiveIntConsumer : Consumer<Int> {
    override fun accept(pos: Int) {
        if (pos > 0) {
            WeatherTracker.trackLocateSysReqOpenClick()
        }
    }

}
