package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding base of the located-city header row of the city list. */
public abstract class CardBinding2 extends ViewDataBinding {
    public final TextView cityName;
    public final ImageView noCityIcon;
    public final TextView cityNameLocating;
    public final ImageView locationIcon;
    public final ConstraintLayout rootLayout;

    protected CardBinding2(Object bindingComponent, View root, int localFieldCount, TextView cityName, ImageView noCityIcon, TextView cityNameLocating, ImageView locationIcon, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cityName = cityName;
        this.noCityIcon = noCityIcon;
        this.cityNameLocating = cityNameLocating;
        this.locationIcon = locationIcon;
        this.rootLayout = rootLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
