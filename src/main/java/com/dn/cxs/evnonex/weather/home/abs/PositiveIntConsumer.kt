package com.dn.cxs.evnonex.weather.home.abs

import OooOooo.oO00oOo0.oO00oOo0.o0O0OooO.Oooo00o_2
import com.dn.cxs.evnonex.weather.tracking.WeatherTracker

/**
 * Only positive values are tracked; zero and negatives are ignored.
 */
internal object PositiveIntConsumer : Oooo00o_2<Int> {
    override fun accept(pos: Int) {
        if (pos > 0) {
            WeatherTracker.trackLocateSysReqOpenClick()
        }
    }

}
