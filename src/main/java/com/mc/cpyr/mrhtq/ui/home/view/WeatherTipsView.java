/*
 * A RelativeLayout that inflates its tips layout straight into itself when it is constructed. It
 * also carries a shared on/off flag, which starts true and which callers reach through getBl.
 */
package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.mc.cpyr.weather.bigFont.BigFontLayouts;
import com.mc.cpyr.weather.bigFont.databinding.WeatherTipsBinding;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import shared.support.text.codec.impl.StringDecoder;

public final class WeatherTipsView extends RelativeLayout {
    private final AtomicBoolean enabled = new AtomicBoolean(true);

    public WeatherTipsView(Context context, AttributeSet attrs) {
        // Mask 4 sets only the defStyleAttr bit, so attrs is kept and defStyleAttr becomes 0
        // before the three-argument constructor runs.
        this(context, attrs, 0, 4, null);
    }

    public WeatherTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, 154));
        // Passing this with attachToRoot true adds the inflated views as children of this layout,
        // so the returned binding need not be kept.
        WeatherTipsBinding binding = DataBindingUtil.inflate(layoutInflater, BigFontLayouts.view_weather_tips, this, true);
    }

    // Fills in the default for each argument whose bit is set in mask
    public WeatherTipsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final AtomicBoolean getBl() {
        return enabled;
    }
}
