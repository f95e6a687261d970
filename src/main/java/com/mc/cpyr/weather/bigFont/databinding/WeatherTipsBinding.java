package com.mc.cpyr.weather.bigFont.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding type of view_weather_tips; the tips view binds none of its views. */
public abstract class WeatherTipsBinding extends ViewDataBinding {

    protected WeatherTipsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
