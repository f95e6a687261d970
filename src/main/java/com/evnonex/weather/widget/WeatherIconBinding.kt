/*
 * Binds weather resources to views from a display object or a ForecastItem, and does nothing when
 * that argument is null. Each binder resolves a resource id from the weather code through
 * WeatherIconResolver and applies it to the view. It also writes the id into the item's iconRes,
 * but only when iconRes is still 0. The background and icon binders share that field, so whichever
 * binder runs first on an item sets it.
 */
package com.evnonex.weather.widget

import android.view.View
import android.widget.ImageView
import com.dn.vi.app.cm.log.Logger

/**
 * 天气图标绑定函数
 */

fun bindWeatherIcon(image: ImageView, display: WeatherDisplayWrap?, z: Boolean) {
    if (display != null) {
        var iconRes = 0
        // z chooses the day code with the day resolver; otherwise the night code and night
        // resolver are used.
        if (z) {
            iconRes = WeatherIconResolver.skyCodeToWeatherIconRes(display.weatherCode.toString())
        } else {
            iconRes = WeatherIconResolver.skyCodeToNightIconRes(display.weatherCodeNight.toString())
        }
        Logger.log("bindWeatherIconBig: ${display.weatherCode}")
        // The view always gets the newly resolved id, even when weatherIcon already holds a
        // different stored value.
        if (display.weatherIcon == 0) {
            display.weatherIcon = iconRes
        }
        image.setImageResource(iconRes)
    }
}

/**
 * 根据天气代码绑定背景图标
 * @param view View 控件
 * @param item ForecastItem 对象
 */
fun bindBackgroundIcon(
    view: View,
    item: ForecastItem?,
) {
    if (item != null) {
        val bgRes = WeatherIconResolver.skyCodeToBackgroundResFull(item.weatherCode.toString())
        // A later call with a different code does not replace a non-zero iconRes, but the view
        // still shows the new background.
        if (item.iconRes == 0) {
            item.iconRes = bgRes
        }
        view.setBackgroundResource(bgRes)
    }
}

fun bindWeatherIconBig(
    image: ImageView,
    item: ForecastItem?,
) {
    if (item != null) {
        val iconRes = WeatherIconResolver.skyCodeToIconRes(item.weatherCode.toString())
        Logger.log("bindWeatherIconBig: ${item.weatherCode}")
        if (item.iconRes == 0) {
            item.iconRes = iconRes
        }
        image.setImageResource(iconRes)
    }
}

/**
 * 根据天气代码绑定背景图标
 */
fun bindBackgroundIconCompact(
    view: View,
    item: ForecastItem?,
) {
    if (item != null) {
        val bgRes = WeatherIconResolver.skyCodeToBackgroundResCompact(item.weatherCode.toString())
        if (item.iconRes == 0) {
            item.iconRes = bgRes
        }
        view.setBackgroundResource(bgRes)
    }
}

/**
 * 根据天气代码绑定天气图标
 */
fun bindImageIcon(image: ImageView, item: ForecastItem?) {
    if (item != null) {
        val iconRes = WeatherIconResolver.skyCodeToWeatherIconRes(item.weatherCode.toString())
        Logger.log("bindWeatherIconBig: ${item.weatherCode}")
        if (item.iconRes == 0) {
            item.iconRes = iconRes
        }
        image.setImageResource(iconRes)
    }
}
