package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding base of one hour of the 24-hour strip. */
public abstract class TextPairBinding extends ViewDataBinding {
    public final ImageView icWeather;
    public final LinearLayout itemBg;
    public final TextView temperature;
    public final TextView time;

    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount, ImageView icWeather, LinearLayout itemBg, TextView temperature, TextView time) {
        super(bindingComponent, root, localFieldCount);
        this.icWeather = icWeather;
        this.itemBg = itemBg;
        this.temperature = temperature;
        this.time = time;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
