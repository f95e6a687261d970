/*
 * Abstract binding exposing a title text, a subtitle text and a ConstraintLayout container as
 * public final fields. Each is assigned once in the constructor, after ViewDataBinding's own setup
 * with the component, root view and observed-field count.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout container;

    protected TwoTextBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }

}
