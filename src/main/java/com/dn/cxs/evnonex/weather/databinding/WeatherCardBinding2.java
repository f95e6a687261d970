/*
 * Holds fixed references to a card's container, two TextViews and an icon, supplied by a subclass
 * after the root view and local field count have been passed to ViewDataBinding.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WeatherCardBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;

    /**
     * Parameter order differs from field order. The two TextViews are matched only by position, so
     * subclasses must pass the title text first.
     */
    protected WeatherCardBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ,@NonNull TextView titleText
        ,@NonNull ConstraintLayout container
        ,@NonNull TextView subtitleText
        ,@NonNull ImageView iconImage
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
}
