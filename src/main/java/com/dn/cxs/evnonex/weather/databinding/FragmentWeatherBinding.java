/*
 * Abstract binding base for the weather share layout. It holds its views as public final fields,
 * plus a title and a ForecastItem view model in protected fields that concrete subclasses fill
 * through the abstract setters. Callers get an instance from the static inflate methods, which
 * inflate the layout and return the binding the data binding library creates for it. The
 * constructor passes the component, root and field count to ViewDataBinding and then stores the
 * views.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.R;
import com.tz.gg.kits.textscale.TextScaleTextView;

/**
 * Base binding for R.layout.fragment_share_weather. It exposes twelve views, and subclasses supply
 * setters for the title and view model.
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView backgroundView;
    @NonNull
    public final RelativeLayout detailLayout;
    @NonNull
    public final TextScaleTextView temperatureText;
    @NonNull
    public final TextScaleTextView conditionText;
    @NonNull
    public final TextScaleTextView locationText;
    @NonNull
    public final TextScaleTextView updateText;
    @NonNull
    public final TextScaleTextView feelsLikeText;
    @NonNull
    public final TextScaleTextView airQualityText;
    /**
     * Protected so subclasses can hold the title; null until assigned.
     */
    protected String mTitle;
    /**
     * Protected slot for the ForecastItem view model; null until assigned.
     */
    protected com.evnonex.weather.widget.ForecastItem mViewModel;

    /**
     * Parameters are positional and many share a type, namely four ConstraintLayouts, five
     * ImageViews and eight TextScaleTextViews. A subclass that reorders them still compiles but
     * fills the wrong fields.
     */
    protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, ConstraintLayout mainContainer, ConstraintLayout headerLayout,
                                     ConstraintLayout footerLayout, ImageView iconCenter,
                                     ImageView iconView, ImageView backgroundView,
                                     ImageView humidityIcon, ImageView windIcon,
                                     RelativeLayout detailLayout, TextScaleTextView temperatureText,
                                     TextScaleTextView indexText, TextScaleTextView conditionText,
                                     TextScaleTextView locationText, TextScaleTextView updateText,
                                     TextScaleTextView feelsLikeText, TextScaleTextView alertText,
                                     TextScaleTextView airQualityText, View statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContainer = mainContainer;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.backgroundView = backgroundView;
        this.detailLayout = detailLayout;
        this.temperatureText = temperatureText;
        this.conditionText = conditionText;
        this.locationText = locationText;
        this.updateText = updateText;
        this.feelsLikeText = feelsLikeText;
        this.airQualityText = airQualityText;

    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the component set through DataBindingUtil.setDefaultComponent, which is null if
        // none was set, and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The generic call casts the created binding to FragmentWeatherBinding, so the layout's
     * generated binding class must extend this one or a ClassCastException follows.
     */
    @NonNull
    @Deprecated
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_share_weather. When attachToRoot is true, the new view is added to
        // root. A null root gives no parent layout params.
        return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_share_weather, root, attachToRoot, component);
    }

    /**
     * Implemented by the concrete binding; a null view model is allowed.
     */
    public abstract void setViewModel(@Nullable com.evnonex.weather.widget.ForecastItem viewModel);

    /**
     * Implemented by the concrete binding; a null title is allowed.
     */
    public abstract void setTitle(@Nullable String title);

}
