package com.dn.defaultweather.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.evnonex.weather.R
import com.mc.cpyr.lib_common.databinding.PlainBinding

/** Binding of the layout tq_item_weather_now (tag layout/tq_item_weather_now_0): the current weather card. */
class TqItemWeatherNowBinding(component: DataBindingComponent?, root: View) : PlainBinding(root) {
    val temperature: TextView = root.findViewById(R.id.tq_now_temperature)
    val weatherIcon: ImageView = root.findViewById(R.id.tq_now_icon)
    val weatherName: TextView = root.findViewById(R.id.tq_now_weather)
}
