/*
 * Looks up the icon for a forecast item's weather code through SkyConMapper and sets it on the
 * ImageView. A null item leaves the view unchanged and logs nothing.
 */
package com.dn.defaultweather.icon

import android.widget.ImageView
import com.evnonex.weather.widget.ForecastItem
import com.dn.vi.app.cm.logger.AppLogger

object WeatherIconBinder {

    /**
     * 根据天气代码设置图标，排序为0的条目同时记录图标
     */
    @JvmStatic
    fun bindWeatherIconBig(image: ImageView, item: ForecastItem?) {
        item?.let {
            val icon = SkyConMapper.getIconResByCode(it.weatherCode)

            AppLogger.log("bindWeatherIconBig: ${it.weatherCode}")
            if (it.skyOrder == 0) {
                it.iconRes = icon
            }

            image.setImageResource(icon)
        }
    }
}
