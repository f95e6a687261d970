package com.tz.gg.zz.citypicker.listener

import com.mc.cpyr.weather.model.entity.City

/** Told the city that the picker picked. */
fun interface CityPickerCallback {
    fun onCityPicked(city: City)
}
